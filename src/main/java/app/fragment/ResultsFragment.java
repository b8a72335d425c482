/*
 * Shows one day's results for the selected date, with a toggle that cross-fades between a
 * whole-day view and a per-meal-type view. onCreateView installs three date callbacks in the
 * inherited listener fields. Z creates a cleared ResultsPresenter, attaches ResultsToggleListener
 * and loads data for selectedDate and todayDate. Each date change, whether by a step or by the
 * picker, updates the inherited date and starts a new load. The load's callback either renders a
 * parsed DailyBalance or clears the presenter.
 */
package app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selrerio.app.android.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import app.dashboard.ResultsPresenter;
import app.datepicker.DatePickerFragment;
import app.device.ResponseCallback;
import app.model.DailyBalance;
import app.model.ModelDeserializer;
import app.loader.DataLoader;

public final class ResultsFragment extends DatePickerFragment
{
    public static final int DEFAULT_STATE = 0;

    public ConstraintLayout wholeDayLayout;
    public ConstraintLayout byTypemealLayout;

    public MaterialButtonToggleGroup toggleGroup;

    public ResultsPresenter resultsPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_results, container, false);

        wholeDayLayout = rootView.findViewById(R.id.circlesWholeDayLayout);
        byTypemealLayout = rootView.findViewById(R.id.circlesByTypemealLayout);
        toggleGroup = rootView.findViewById(R.id.circlesToggleGroup);

        // The base class keeps these three callbacks. Each one sets the date from the millis it
        // receives and reloads; they differ only in which base callback type they extend.
        backwardListener = new StepBackwardCallback();
        dateSelector = new PickedDateCallback();
        forwardListener = new StepForwardCallback();

        return rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        // A new presenter is created and cleared on each call of Z. Load callbacks read this field
        // when they fire, so they reach whichever presenter is current, and the screen stays empty
        // until data arrives.
        this.resultsPresenter = new ResultsPresenter(rootView.getContext());
        this.resultsPresenter.clear();

        // The listener reads only wholeDayLayout and byTypemealLayout, both of which onCreateView
        // has already set.
        this.toggleGroup.addOnButtonCheckedListener(new ResultsToggleListener(this));

        DataLoader dataLoader = new DataLoader(rootView.getContext(), 7);
        dataLoader.setDates(this.selectedDate, this.todayDate);
        dataLoader.load(new ResultsLoadCallback(rootView.getContext()));
    }

    @Override
    public boolean isCalendarEnabled()
    {
        return true;
    }

    public class StepBackwardCallback extends DatePickerFragment.BackwardDateCallback
    {
        public StepBackwardCallback()
        {
            super();
        }

        @Override
        public void onDateSelected(Object selection)
        {
            // The selection must be a Long, or the cast fails. Animations are turned off first,
            // and the loader reads selectedDate only after setDateFromMillis has updated it.
            Long date = (Long) selection;

            ResultsFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ResultsFragment.this, date);

            DataLoader dataLoader = new DataLoader(ResultsFragment.this.rootView.getContext(), 7);
            dataLoader.setDates(ResultsFragment.this.selectedDate, ResultsFragment.this.todayDate);
            dataLoader.load(new ResultsFragment.ResultsLoadCallback(ResultsFragment.this.rootView.getContext()));
        }
    }

    public class PickedDateCallback extends DatePickerFragment.DateSelectorCallback
    {
        public PickedDateCallback()
        {
            super();
        }

        @Override
        public void onDateSelected(Object selection)
        {
            Long date = (Long) selection;

            // The sequence matches the step-backward callback: animations off, date set from the
            // millis, then a new load for the updated selectedDate.
            ResultsFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ResultsFragment.this, date);

            DataLoader dataLoader = new DataLoader(ResultsFragment.this.rootView.getContext(), 7);
            dataLoader.setDates(ResultsFragment.this.selectedDate, ResultsFragment.this.todayDate);
            dataLoader.load(new ResultsFragment.ResultsLoadCallback(ResultsFragment.this.rootView.getContext()));

        }
    }

    public class StepForwardCallback extends DatePickerFragment.ForwardDateCallback
    {
        public StepForwardCallback()
        {
            super();
        }

        @Override
        public void onDateSelected(Object selection)
        {
            Long date = (Long) selection;

            // Turning animations off before the reload matches the other two date callbacks, so a
            // stepped date and a picked date follow the same path.
            ResultsFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(ResultsFragment.this, date);

            DataLoader dataLoader = new DataLoader(ResultsFragment.this.rootView.getContext(), 7);
            dataLoader.setDates(ResultsFragment.this.selectedDate, ResultsFragment.this.todayDate);
            dataLoader.load(new ResultsFragment.ResultsLoadCallback(ResultsFragment.this.rootView.getContext()));

        }
    }

    public class ResultsLoadCallback extends ResponseCallback
    {
        public ResultsLoadCallback(Context context)
        {
            super(context);
        }

        @Override
        public void onFailure(Context context, JsonObject response)
        {
            // Clearing on failure stops the previous date's balance from staying on screen after a
            // failed load.
            ResultsFragment.this.resultsPresenter.clear();
        }

        @Override
        public void onResponse(Context context, JsonObject response)
        {
            // The catch also covers resultsPresenter.show. A missing "results" object or a failure
            // while rendering clears the presenter, as onFailure does.
            try
            {
                JsonObject data = response.get("results").getAsJsonObject();
                // Converting DailyBalance goes through ModelDeserializer with the argument shown,
                // rather than through Gson's default field mapping.
                DailyBalance dailyBalance = new GsonBuilder()
                        .registerTypeAdapter(DailyBalance.class, new ModelDeserializer(2))
                        .create()
                        .fromJson(data, DailyBalance.class);

                ResultsFragment.this.resultsPresenter.show(dailyBalance);
            }
            catch (Exception ex)
            {
                // malformed results leave no earlier date's balance on screen
                ResultsFragment.this.resultsPresenter.clear();
            }
        }

        @Override
        public void onLoadStarted(Context context)
        {
            // Shows the inherited progress indicator; onLoadFinished hides it again whatever the
            // outcome.
            ResultsFragment.this.progress.showProgress();
        }

        @Override
        public void onLoadFinished(Context context)
        {
            ResultsFragment.this.progress.hideProgress();
        }
    }
}
