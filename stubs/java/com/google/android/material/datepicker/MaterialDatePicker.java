package com.google.android.material.datepicker;

import android.app.DatePickerDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.TimeZone;

/**
 * Stand-in for Material's MaterialDatePicker: shows a framework DatePickerDialog over the fragment
 * manager's activity, opened at the selection's day (UTC ms); OK hands the UTC midnight (ms, a
 * Long) of the chosen day to the positive-button listeners.
 */
public class MaterialDatePicker {

    /** The positive-button listeners. */
    public final LinkedHashSet<MaterialPickerOnPositiveButtonClickListener> n0 = new LinkedHashSet<>();
    final CharSequence title;
    final int titleRes;
    final Long selection;
    final CalendarConstraints constraints;

    MaterialDatePicker(Builder builder) {
        title = builder.d;
        titleRes = builder.c;
        selection = builder.e != null ? builder.e : builder.selection;
        constraints = builder.b != null ? builder.b : builder.calendarConstraints;
    }

    /** Adds a positive-button listener (addOnPositiveButtonClickListener). */
    public boolean A0(t_2<?> listener) {
        return n0.add(listener);
    }

    /** Shows the picker (show); the tag is not kept. */
    public void z0(FragmentManager manager, String tag) {
        Context context = manager.activity;
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Calendar day = Calendar.getInstance(utc);
        Long start = selection != null ? selection : constraints != null ? constraints.openAt : null;
        if (start != null) {
            day.setTimeInMillis(start);
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance(utc);
            chosen.clear();
            chosen.set(year, month, dayOfMonth);
            Long millis = chosen.getTimeInMillis();
            for (MaterialPickerOnPositiveButtonClickListener listener : new ArrayList<>(n0)) {
                listener.onPositiveButtonClick(millis);
            }
        }, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // With neither title set the dialog has none; Material falls back to the selector's
        // default title.
        if (titleRes != 0) {
            dialog.setTitle(titleRes);
        } else if (title != null) {
            dialog.setTitle(title);
        }
        // A plain dialog, not a fragment, so the fragment manager does not restore it after the
        // activity is recreated, as it does Material's picker.
        dialog.show();
    }

    /** Builds a date picker. */
    public static class Builder {

        /** The calendar constraints (calendarConstraints). */
        public CalendarConstraints b;
        /** The calendar constraints; the same as {@link #b}, whichever is set. */
        public CalendarConstraints calendarConstraints;
        /** The title's string resource (titleTextResId), 0 for none. */
        public int c;
        /** The title (titleText), used when c is 0. */
        public CharSequence d;
        /** The selected day in UTC ms (selection). */
        public Long e;
        /** The selected day; the same as {@link #e}, whichever is set. */
        public Long selection;
        /** The input mode (inputMode; 0 calendar); the framework dialog always shows its own. */
        public int f;

        /** A builder of a single-date picker (datePicker). */
        public static Builder b() {
            return new Builder();
        }

        /** Builds the picker (build). */
        public MaterialDatePicker a() {
            return new MaterialDatePicker(this);
        }

        public MaterialDatePicker build() {
            return a();
        }
    }
}
