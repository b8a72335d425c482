/*
 * Builds its whole view as one AdapterListView backed by FavouriteExercisesAdapter. In Z it hands
 * the list the selected and today dates, queues progress show and hide actions and starts the
 * load.
 */
package app.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.datepicker.DatePickerFragment;
import app.favourites.FavouriteExercisesAdapter;
import app.list.AdapterListView;

/**
 * The user's favourite exercises: a tap opens the exercise to log it, a long press offers to
 * remove it from the favourites.
 */
public final class FavouriteExercisesFragment extends DatePickerFragment {
    public AdapterListView listView;

    @Override
    public boolean isCalendarEnabled() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list is created in code with no layout or attributes and serves as rootView.
        listView = new AdapterListView(inflater.getContext(), null);
        listView.setAdapter(new FavouriteExercisesAdapter(inflater.getContext(), listView));
        rootView = listView;
        return rootView;
    }

    @Override
    public void Z() {
        // super.Z() runs first, before the list reads selectedDate and todayDate.
        super.Z();
        // The dates are set before load() starts the request.
        listView.setDate(selectedDate);
        listView.setSystemDate(todayDate);
        listView.listAdapter().schedule(new Runnable() {
            @Override
            public void run() {
                progress.showProgress();
            }
        });
        listView.listAdapter().scheduleOnce(new Runnable() {
            @Override
            public void run() {
                progress.hideProgress();
            }
        });
        listView.load();
    }
}
