/*
 * Shows the nutrition list for a chosen date, with a main floating button that groups the barcode,
 * add and exercise buttons. onCreateView inflates the layout, caches the views and installs three
 * reloaders as the backward, forward and date-picker callbacks. Z depends on those cached views:
 * it gives the list the selected and current dates, gives each floating button its
 * NutritionClickListener index, and schedules NutritionLoadingRunnable tasks that switch between
 * the progress bar and the list before loading. Each reloader turns a millisecond value into
 * selectedDate and reloads the list.
 */
package app.nutrition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import callbacks.TaskScheduler;
import app.datepicker.DatePickerFragment;
import com.selrerio.app.android.R;
import com.selrerio.app.android.common.history.fab.NutritionExercisesFloatingActionButton;
import com.selrerio.app.android.view.page.nutrition.list.NutritionListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import scroll.FabScrollListener;
import search.ProductSearchView;

import java.util.ArrayList;

/**
 * Fragment to display nutrition products list and
 * exercises list
 */
public final class NutritionFragment extends DatePickerFragment
{
    /**
     * Index for the loading-state runnable; defaultIndex + 1 selects the loaded state.
     */
    private final static int defaultIndex = 0;

    public NutritionListView nutritionList;

    public ProgressBar progressBar;

    public NutritionExercisesFloatingActionButton mainFab;

    public FloatingActionButton barcodeFab;

    public FloatingActionButton addFab;

    public FloatingActionButton exercisesFab;

    /**
     * Kept from onCreateOptionsMenu so that NutritionClickListener index 0 can run the search
     * action.
     */
    public Menu menu;

    public NutritionFragment()
    {
        super();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        this.menu = menu;
        this.menu.clear();

        inflater.inflate(R.menu.menu_options_product, this.menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Menu listener indices: 0 for favourites, 1 for my products, 2 for add new product.
        menu.findItem(R.id.action_favourites)
            .setOnMenuItemClickListener(new NutritionMenuListener(this, 0));

        menu.findItem(R.id.action_my_products)
            .setOnMenuItemClickListener(new NutritionMenuListener(this, 1));

        menu.findItem(R.id.action_add_new_product)
            .setOnMenuItemClickListener(new NutritionMenuListener(this, 2));

        f.a_2 actionBar = mainActivity.getSupportActionBar();

        if (actionBar != null) {
            menu.findItem(R.id.action_search).setActionView(new ProductSearchView(actionBar.getThemedContext()));
        }
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        this.rootView = inflater.inflate(R.layout.fragment_nutrition, container, false);

        nutritionList = this.rootView.findViewById(R.id.nutritionListView);

        mainFab = this.rootView.findViewById(R.id.nutritionFABMain);

        barcodeFab = this.rootView.findViewById(R.id.nutritionFABEan);

        addFab = this.rootView.findViewById(R.id.nutritionFABAdd);

        exercisesFab = this.rootView.findViewById(R.id.nutritionFABExercises);

        progressBar = this.rootView.findViewById(R.id.nutritionListViewProgressBar);

        // initialized callbacks
        this.backwardListener = new BackwardReloader();
        // These three callbacks must be assigned before the date controls are used; each one
        // reloads the list for its new date.
        this.dateSelector      = new PickedDateReloader();
        this.forwardListener  = new ForwardReloader();

        r0(true);

        return this.rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        nutritionList.setDate(this.selectedDate);
        nutritionList.setSystemDate(this.todayDate);

        addFab.setOnClickListener(new NutritionClickListener(this, 0));

        // Without premium the barcode button still responds, but index 2 only shows the
        // restriction toast.
        if (hasPremium) {
            barcodeFab.setOnClickListener(new NutritionClickListener(this, 1));
        } else {
            barcodeFab.setOnClickListener(new NutritionClickListener(this, 2));
        }

        exercisesFab.setOnClickListener(new NutritionClickListener(this, 3));

        // The anonymous ArrayList subclass keeps a reference to this fragment; its three buttons
        // are handed to the main button as its children.
        mainFab.setChildren(new ArrayList<FloatingActionButton>()
        {{
            this.add(barcodeFab);
            this.add(addFab);
            this.add(exercisesFab);
        }});

        nutritionList.addScrollListener(new FabScrollListener(mainFab));

        // Requires the adapter to implement TaskScheduler. In run(), index 0 shows the progress
        // bar and hides the list, and index 1 reverses that.
        TaskScheduler taskScheduler = (TaskScheduler) nutritionList.getAdapter();

        taskScheduler.schedule(new NutritionLoadingRunnable(this, defaultIndex));
        taskScheduler.scheduleOnce(new NutritionLoadingRunnable(this, defaultIndex + 1));

        nutritionList.load();
    }

    /**
     * All three reloaders do the same work. The param must be a Long holding milliseconds or the
     * cast throws; animations are turned off, selectedDate is updated through setDateFromMillis,
     * and the list reloads for that date.
     */
    public class ForwardReloader extends ForwardDateCallback
    {
        @Override
        public void onDateSelected(Object param) {
            NutritionFragment.this.animationsEnabled = false;
            setDateFromMillis(NutritionFragment.this, (Long) param);
            nutritionList.setDate(selectedDate);
            nutritionList.load();
        }
    }

    public class BackwardReloader extends BackwardDateCallback
    {
        @Override
        public void onDateSelected(Object param) {
            NutritionFragment.this.animationsEnabled = false;
            setDateFromMillis(NutritionFragment.this, (Long) param);
            nutritionList.setDate(selectedDate);
            nutritionList.load();
        }
    }

    public class PickedDateReloader extends DateSelectorCallback
    {
        @Override
        public void onDateSelected(Object param) {
            NutritionFragment.this.animationsEnabled = false;
            setDateFromMillis(NutritionFragment.this, (Long) param);
            nutritionList.setDate(selectedDate);
            nutritionList.load();
        }
    }
}
