/*
 * Lists exercises for a chosen day and offers a main floating action button whose three children
 * open search, the nutrition screen and the ZenlaRex screen. onCreateView finds the views and
 * installs the date callbacks. Z then gives the list the selected and today dates, wires the child
 * buttons and scroll listener, schedules the VisibilityRunnable states and starts loading. Each
 * date callback sets the new date, hands it to the list and reloads it, so the list follows the
 * chosen day.
 */
package app.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selrerio.app.android.common.history.fab.NutritionExercisesFloatingActionButton;
import com.selrerio.app.android.view.page.exercises.list.ExerciseListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import app.list.SimpleListAdapter;
import app.autocomplete.ExerciseSearchView;
import app.datepicker.DatePickerFragment;
import scroll.FabScrollListener;
import app.fragment.MenuItemClickListener;

public final class ExerciseListFragment extends DatePickerFragment {
    public static final int DEFAULT_TYPE = 0;
    public FloatingActionButton fabAdd;
    public FloatingActionButton fabNutrition;
    public FloatingActionButton fabZenlaRex;
    public ExerciseListView listView;
    public NutritionExercisesFloatingActionButton mainFab;
    /**
     * Stored by onCreateOptionsMenu. NavClickListener type 0 opens search through it, so it stays
     * null until the options menu exists.
     */
    public Menu menu;
    public ProgressBar progressBar;

    @Override
    public final boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public final void Z() {
        super.Z();
        // The list gets both the shown date and the system date.
        this.listView.setDate(this.selectedDate);
        this.listView.setSystemDate(this.todayDate);
        // The type codes match NavClickListener: 0 opens search, 1 opens nutrition, and any other
        // value opens ZenlaRex.
        this.fabAdd.setOnClickListener(new NavClickListener(this, 0));
        this.fabNutrition.setOnClickListener(new NavClickListener(this, 1));
        this.fabZenlaRex.setOnClickListener(new NavClickListener(this, 2));
        // mainFab receives the children in this list's order (nutrition, add, ZenlaRex), which is
        // not the order the click listeners were set in above.
        ArrayList<FloatingActionButton> children = new ArrayList<FloatingActionButton>() {
            {
                add(ExerciseListFragment.this.fabNutrition);
                add(ExerciseListFragment.this.fabAdd);
                add(ExerciseListFragment.this.fabZenlaRex);
            }
        };
        this.mainFab.setChildren(children);
        // List scrolling is reported to the main button through FabScrollListener.
        this.listView.addScrollListener(new FabScrollListener(this.mainFab));
        SimpleListAdapter adapter = (SimpleListAdapter) this.listView.getAdapter();
        // Type 0 hides the list behind the progress bar and goes to schedule. Type 1 restores the
        // list and goes to scheduleOnce. Both are registered before load is called.
        adapter.schedule(new VisibilityRunnable(this, 0));
        adapter.scheduleOnce(new VisibilityRunnable(this, 1));
        this.listView.load();
    }

    @Override
    public final void V(Menu menu) {
        menu.findItem(com.selrerio.app.android.R.id.action_favourites).setOnMenuItemClickListener(new MenuItemClickListener(this));
        f.a_2 actionBar = this.mainActivity.getSupportActionBar();
        if (actionBar != null) {
            menu.findItem(com.selrerio.app.android.R.id.action_search).setActionView(new ExerciseSearchView(actionBar.getThemedContext()));
        }
    }

    public static ExerciseListFragment newInstance(String title) {
        ExerciseListFragment exerciseListFragment = new ExerciseListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_TITLE", title);
        exerciseListFragment.p0(bundle);
        return exerciseListFragment;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Kept before clearing so NavClickListener can later trigger the search item on this same
        // menu.
        this.menu = menu;
        menu.clear();
        menuInflater.inflate(com.selrerio.app.android.R.menu.menu_options_exercise, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.selrerio.app.android.R.layout.fragment_exercises, container, false);
        this.rootView = view;
        this.listView = view.findViewById(com.selrerio.app.android.R.id.exerciseListView);
        this.mainFab = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseFABMain);
        this.fabNutrition = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseFABNutrition);
        this.fabAdd = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseFABAdd);
        this.fabZenlaRex = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseFABZenlaRex);
        this.progressBar = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseListViewProgressBar);
        this.backwardListener = new StepBackwardCallback();
        this.dateSelector = new PickedDateCallback();
        this.forwardListener = new StepForwardCallback();
        r0(true);
        return this.rootView;
    }

    /**
     * The three callbacks repeat the same steps. setDate reads selectedDate only after
     * setDateFromMillis has been given the new time, then load fetches that day.
     */
    public class StepBackwardCallback extends BackwardDateCallback {
        public StepBackwardCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            // A selection that is not a Long throws ClassCastException here.
            Long millis = (Long) selection;
            ExerciseListFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ExerciseListFragment.this, millis);
            ExerciseListFragment.this.listView.setDate(ExerciseListFragment.this.selectedDate);
            ExerciseListFragment.this.listView.load();
        }
    }

    public class PickedDateCallback extends DateSelectorCallback {
        public PickedDateCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            Long millis = (Long) selection;
            ExerciseListFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ExerciseListFragment.this, millis);
            ExerciseListFragment.this.listView.setDate(ExerciseListFragment.this.selectedDate);
            ExerciseListFragment.this.listView.load();
        }
    }

    public class StepForwardCallback extends ForwardDateCallback {
        public StepForwardCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            Long millis = (Long) selection;
            ExerciseListFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ExerciseListFragment.this, millis);
            ExerciseListFragment.this.listView.setDate(ExerciseListFragment.this.selectedDate);
            ExerciseListFragment.this.listView.load();
        }
    }
}
