/*
 * Handles clicks on the date buttons of a DatePickerFragment, with the action code chosen at
 * construction selecting the step: 0 moves one day back, 1 moves one day forward and any other
 * value opens a calendar dialog. Each branch parses the fragment's selectedDate as yyyy-MM-dd and
 * passes milliseconds to one of the fragment's listeners or to the dialog. Any exception, such as
 * an unparseable date, is swallowed, so the click then has no effect.
 */
package app.datepicker;

import android.view.View;

import com.selrerio.app.android.R;
import com.google.android.material.datepicker.a_2;
import com.google.android.material.datepicker.r_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateStepClickListener implements View.OnClickListener {
    public final DatePickerFragment fragment;
    public final int action;

    public DateStepClickListener(DatePickerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                final DatePickerFragment fragment = this.fragment;
                // one day back from the selected date
                try {
                    // Parsing in the default zone yields local midnight of the selected day,
                    // matching what setDateFromMillis reads back.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date prevDate = sdf.parse(fragment.selectedDate);
                    if (prevDate != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(prevDate);
                        // Calendar.add carries over month and year, so stepping back from the
                        // first of a month lands on the last day of the previous month.
                        cal.add(Calendar.DATE, -1);
                        // The listener is set here, since the fragment only attaches this click
                        // listener after checking that all three listeners are non-null.
                        fragment.backwardListener.onPreviousDate(cal.getTimeInMillis());
                    }
                } catch (Exception ignored) {
                }
                // Each return stops the case from falling through into the next branch.
                return;
            }
            case 1: {
                final DatePickerFragment fragment = this.fragment;
                // one day forward from the selected date
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date nextDate = sdf.parse(fragment.selectedDate);
                    if (nextDate != null) {
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(nextDate);
                        cal.add(Calendar.DATE, 1);
                        fragment.forwardListener.onNextDate(cal.getTimeInMillis());
                    }
                } catch (Exception ignored) {
                }
                return;
            }
            default: {
                final DatePickerFragment fragment = this.fragment;
                // opens a date picking dialog on the selected date
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // GMT parsing gives UTC midnight for the calendar dialog; DateSelectorCallback
                    // subtracts the zone offset from the picked value to return to local midnight.
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
                    Date selected = sdf.parse(fragment.selectedDate);
                    if (selected != null) {
                        final long selection = selected.getTime();
                        r_2.d_2 builder = r_2.d_2.b();
                        builder.c = R.string.app_select_date;
                        builder.d = null;
                        a_2.b_2 constraints = new a_2.b_2();
                        constraints.b(selection); // the calendar opens with this month shown
                        builder.b = constraints.a();
                        builder.e = selection; // the calendar highlights this date as selection
                        builder.f = 0;
                        r_2 picker = builder.a();
                        picker.A0(fragment.dateSelector);
                        picker.z0(fragment.mainActivity.getFragmentHost(), picker.toString());
                    }
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
