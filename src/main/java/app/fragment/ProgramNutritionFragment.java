/*
 * Shows the nutrition program list with its own progress bar, and hands the switch between the two
 * to VisibilityRunnable. onViewCreated registers a mode 0 runnable, which shows the bar, and a
 * mode 1 runnable, which shows the list, with the list's adapter, and only then calls load().
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import callbacks.TaskScheduler;
import com.selrerio.app.android.R;
import app.datepicker.DatePickerFragment;

import com.selrerio.app.android.view.page.program.nutrition.programs.list.ProgramNutritionListView;

public final class ProgramNutritionFragment extends DatePickerFragment {
    public ProgramNutritionListView nutritionListView;
    public ProgressBar              progressBar;

    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        this.rootView          = inflater.inflate(R.layout.fragment_program, container, false);
        this.nutritionListView = rootView.findViewById(R.id.programNutritionListView);
        this.progressBar       = rootView.findViewById(R.id.programNutritionListViewProgressBar);

        return rootView;
    }

    @Override
    public void onViewCreated()
    {
        super.onViewCreated();

        // The list's adapter must implement TaskScheduler, or this cast throws ClassCastException.
        TaskScheduler scheduler = (TaskScheduler) nutritionListView.getAdapter();

        // Both runnables are registered before load() is called, so they are already in place
        // when the load begins.
        scheduler.schedule(new VisibilityRunnable(this, 0));
        scheduler.scheduleOnce(new VisibilityRunnable(this, 1));

        // load() relies on the views cached in onCreateView, and both runnables read this
        // fragment's progressBar and list fields.
        this.nutritionListView.load();
    }
}
