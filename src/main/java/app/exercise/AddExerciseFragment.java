/*
 * Shows one exercise passed in as JSON and lets the user pick a number of minutes, either by
 * typing or with the slider, while the kcal labels follow along. newInstance puts the exercise in
 * a Bundle as Gson JSON under "exercise". Z parses it back and wires the listeners. Z uses the
 * views that onCreateView looks up, so it relies on onCreateView having run first. Typed text
 * moves the slider through the TextWatcher, a slider drag writes the text through
 * SliderChangeListener, and both paths end in updateTotals.
 */
package app.exercise;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.gson.Gson;

import app.autocomplete.ExerciseSearchView;
import app.datepicker.DatePickerFragment;
import app.fragment.MenuItemClickListener;
import app.json.Exercise;
import app.ui.ActionClickListener;
import app.util.AppUtils;

public final class AddExerciseFragment extends DatePickerFragment {
    public static final int DEFAULT_TYPE = 0;
    public TextView amountInput;
    public ToggleButton favoriteToggle;
    /**
     * Parsed from the "exercise" argument in Z. updateTotals reads rate and factor from it, so it
     * must be set before any total is shown.
     */
    public Exercise exercise;
    public TextView oneMinuteKcalView;
    public MaterialButton sendButton;
    public Slider slider;
    public TextView titleView;
    public TextView totalKcalView;
    public TextView totalMinuteView;

    @Override
    public final boolean isCalendarEnabled() {
        // Unlike ExerciseListFragment, which returns true here, this screen reports the calendar
        // as disabled.
        return false;
    }

    @Override
    public final void Z() {
        super.Z();
        Bundle arguments = this.h;
        // Without an "exercise" string, nothing is bound: the title, the totals and all listeners
        // stay unset.
        if (arguments == null || arguments.getString("exercise") == null) {
            return;
        }
        Exercise exercise = new Gson().fromJson(arguments.getString("exercise"), Exercise.class);
        this.exercise = exercise;
        this.titleView.setText(exercise.name);
        // Called with 0 so the per-minute label is filled once and the totals start at 0 minutes.
        updateTotals(0);
        this.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                float stepSize = AddExerciseFragment.this.slider.getStepSize();
                float valueTo = AddExerciseFragment.this.slider.getValueTo();
                // Empty or non-numeric text, a lone minus sign, or a number beyond int range fails
                // to parse and falls back to 0 minutes.
                int minutes = 0;
                try {
                    minutes = Integer.parseInt(charSequence.toString());
                } catch (NumberFormatException unused) {
                }
                AddExerciseFragment.this.updateTotals(minutes);
                // With step 5 and maximum 120, typing 23 sets the slider to floor(23 / 5) * 5 =
                // 20, and typing 500 sets it to 120. The text stays as typed, and
                // SliderChangeListener ignores changes whose fromUser flag is false.
                float typed = minutes;
                // Clamp to the slider's maximum, otherwise snap down to the nearest step
                AddExerciseFragment.this.slider.setValue((int) (typed > valueTo ? valueTo : Math.floor(typed / stepSize) * stepSize));
            }
        });
        // A slider drag calls setText on amountInput, which runs the TextWatcher above again and
        // re-snaps the slider to the same value.
        this.slider.changeListeners.add(new SliderChangeListener(this));
        // favourite is an int and only 1 counts as checked. The check state is set before the
        // change listener is attached, so this initial state sends no favourite request.
        this.favoriteToggle.setChecked(this.exercise.favourite == 1);
        this.sendButton.setOnClickListener(new ActionClickListener(this));
        this.favoriteToggle.setOnCheckedChangeListener(new ExerciseToggleListener(this));
    }

    /**
     * Refreshes the per-minute and total labels for the given minutes. For example, rate 3 and factor 2
     * show 6 per minute, and 30 minutes shows 180.
     */
    public final void updateTotals(int minutes) {
        // The per-minute value does not depend on minutes. It is only written on the 0 call that Z makes
        // when binding.
        if (minutes == 0) {
            this.oneMinuteKcalView.setText(AppUtils.formatKcal(this.rootView.getContext(), String.valueOf(this.exercise.rate * this.exercise.factor)));
        }
        // The minute count is first joined with the localized minute unit and then inserted into
        // the per-total-minute template string.
        this.totalMinuteView.setText(String.format(getString(com.selrerio.app.android.R.string.table_info_exerice_per_total_minute), AppUtils.formatWholeWithUnit(String.valueOf(minutes), this.rootView.getContext().getString(com.selrerio.app.android.R.string.text_minute))));
        this.totalKcalView.setText(AppUtils.formatKcal(this.rootView.getContext(), String.valueOf(minutes * this.exercise.rate * this.exercise.factor)));
    }

    /**
     * The "exercise" key written here must match the key Z reads back. The title goes under
     * "FRAGMENT_TITLE", and the bundle is handed to p0.
     */
    public static AddExerciseFragment newInstance(String title, Exercise exercise) {
        AddExerciseFragment addExerciseFragment = new AddExerciseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("exercise", new Gson().toJson(exercise));
        bundle.putString("FRAGMENT_TITLE", title);
        addExerciseFragment.p0(bundle);
        return addExerciseFragment;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first keeps items left from an earlier screen's menu from showing beside the
        // exercise menu.
        menu.clear();
        menuInflater.inflate(com.selrerio.app.android.R.menu.menu_options_exercise, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.selrerio.app.android.R.layout.fragment_add_exercise, container, false);
        this.rootView = view;
        this.amountInput = view.findViewById(com.selrerio.app.android.R.id.sendAmountAddExercise);
        this.slider = this.rootView.findViewById(com.selrerio.app.android.R.id.sliderAddExercise);
        this.titleView = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseAddTitle);
        this.favoriteToggle = this.rootView.findViewById(com.selrerio.app.android.R.id.exerciseFavoriteButton);
        this.sendButton = this.rootView.findViewById(com.selrerio.app.android.R.id.sendButtonAddExercise);
        this.oneMinuteKcalView = this.rootView.findViewById(com.selrerio.app.android.R.id.rowAddExerciseOneMinuteKcal);
        this.totalMinuteView = this.rootView.findViewById(com.selrerio.app.android.R.id.rowAddExerciseTotalMinute);
        this.totalKcalView = this.rootView.findViewById(com.selrerio.app.android.R.id.rowAddExerciseTotalKcal);
        // The three inherited date-callback fields get the nested classes below, which only update
        // the date and do not reload any list.
        this.backwardListener = new StepBackwardCallback();
        this.dateSelector = new PickedDateCallback();
        this.forwardListener = new StepForwardCallback();
        r0(true);
        return this.rootView;
    }

    @Override
    public final void V(Menu menu) {
        menu.findItem(com.selrerio.app.android.R.id.action_favourites).setOnMenuItemClickListener(new MenuItemClickListener(this));
        f.a_2 actionBar = this.mainActivity.getSupportActionBar();
        // Without a support action bar, the search item gets no ExerciseSearchView.
        if (actionBar != null) {
            menu.findItem(com.selrerio.app.android.R.id.action_search).setActionView(new ExerciseSearchView(actionBar.getThemedContext()));
        }
    }

    /**
     * All three nested callbacks do the same thing: cast the selection to Long milliseconds, turn
     * animations off, then pass the time to setDateFromMillis.
     */
    public class StepBackwardCallback extends BackwardDateCallback {
        public StepBackwardCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            // A selection that is not a Long throws ClassCastException here.
            Long millis = (Long) selection;
            AddExerciseFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(AddExerciseFragment.this, millis);
        }
    }

    public class PickedDateCallback extends DateSelectorCallback {
        public PickedDateCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            Long millis = (Long) selection;
            AddExerciseFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(AddExerciseFragment.this, millis);
        }
    }

    public class StepForwardCallback extends ForwardDateCallback {
        public StepForwardCallback() {
            super();
        }

        @Override
        public void onDateSelected(Object selection) {
            Long millis = (Long) selection;
            AddExerciseFragment.this.animationsEnabled = false;
            DatePickerFragment.setDateFromMillis(AddExerciseFragment.this, millis);
        }
    }
}
