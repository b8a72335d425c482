/*
 * Opens a Material date picker for the profile birthday when its view is clicked. The value view's
 * tag is read as a yyyy-MM-dd date at GMT midnight, and that time is used both as the initial
 * selection and as the value passed to the calendar constraints builder. With no usable value, the
 * picker starts at 1 January 1990. The picker is shown on the fragment host of the MainActivity
 * given as context, and a PickerCallback built around this listener is handed to it.
 */
package app.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrerio.app.android.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import com.selrerio.app.android.MainActivity;
import app.dashboard.ProfileViewHolder;

import picker.PickerCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BirthdayPickerListener implements View.OnClickListener {
    public Context context;
    public ProfileViewHolder profileStore;
    public String title;
    public TextView valueView;
    /**
     * Pinned to Locale.US so that parsing does not vary with the device locale; onClick sets its
     * zone to GMT before each parse.
     */
    public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public BirthdayPickerListener(Context context, ProfileViewHolder profileStore, TextView valueView) {
        this.context = context;
        this.profileStore = profileStore;
        this.title = context.getResources().getString(R.string.title_settings_profile_birthday);
        this.valueView = valueView;
    }

    @Override
    public void onClick(View view) {
        MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
        builder.d = title;
        builder.c = 0;

        // The current offset of the default zone from GMT, in milliseconds, used only to shift the
        // fallback date.
        int offsetMillis = TimeZone.getDefault().getOffset(new Date().getTime());
        long date = 0;
        try {
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date d = dateFormat.parse(getValue());
            if (d != null) date = d.getTime();
        } catch (Exception e) {
            // an unparsable value falls back to the default date below
        }

        if (date == 0) {
            Calendar defDate = Calendar.getInstance();
            defDate.clear();
            defDate.set(1990, Calendar.JANUARY, 1);
            // The local midnight is shifted by the current time zone offset to GMT midnight, as
            // the stored date already is; e.g. in a UTC+3 zone, 10800000 ms is added.
            date = defDate.getTimeInMillis() + offsetMillis;
        }

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.b(date);
        builder.calendarConstraints = constraintsBuilder.build();
        builder.selection = date;
        builder.f = 0;
        MaterialDatePicker picker = builder.build();
        PickerCallback callback = new PickerCallback(this);
        picker.n0.add(callback);
        // context must be a MainActivity, or this cast throws.
        picker.z0(((MainActivity) context).getFragmentHost(), picker.toString());
    }

    public final String getValue() {
        if (valueView.getTag() != null) {
            return valueView.getTag().toString();
        }
        return "";
    }
}
