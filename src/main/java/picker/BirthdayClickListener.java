/*
 * Opens a Material date picker for a birthday field when its view is clicked. The stored birthday
 * lives in valueView's tag as yyyy-MM-dd text, read in GMT. When the tag cannot be parsed, the
 * picker starts at 1990-01-01. A PickerCallback bound to this listener receives the chosen millis
 * and writes display text and an ISO tag back into the same view, so the tag format read here must
 * match what that callback writes.
 */
package picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrerio.app.android.R;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;

import androidx.fragment.app.FragmentActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class BirthdayClickListener implements View.OnClickListener {
  /**
   * PickerCallback also uses this format on the chosen millis. onClick sets its zone to GMT before
   * the picker can report a choice.
   */
  public final DateFormat isoDateFormat =
    new SimpleDateFormat("yyyy-MM-dd", Locale.US);
  public final DateFormat displayDateFormat =
    DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());

  public final Context context;

  public String title;

  public TextView valueView;

  public BirthdayClickListener(Context context, TextView valueView) {
    this.context = context;
    this.title    =
      context.getResources().getString(R.string.title_settings_profile_birthday);

    this.valueView = valueView;
  }

  @Override
  public void onClick(View view) {
    MaterialDatePicker.Builder builder = MaterialDatePicker.Builder.b();
    builder.d = title;
    builder.c = 0;
    int offset = TimeZone.getDefault().getOffset((new Date()).getTime());
    long time;
    try {
      this.isoDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
      // A null tag makes toString throw, which lands in the catch and gives 0, the same as an
      // empty birthday.
      Date date = this.isoDateFormat.parse(this.valueView.getTag().toString());
      time = (date != null) ? date.getTime() : 0L;
    } catch (Exception exception) {
      time = 0L;
    }
    // no stored birthday: open the picker at 1990-01-01
    if (time == 0L) {
      Calendar calendar = Calendar.getInstance();
      calendar.clear();
      calendar.set(1990, Calendar.JANUARY, 1);
      // Adds the current local UTC offset (at UTC+3 10,800,000 ms), so local midnight becomes GMT
      // midnight as the stored date already is.
      time = calendar.getTimeInMillis() + offset;
    }
    long selection = time;
    CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
    constraintsBuilder.b(selection);
    builder.b = constraintsBuilder.a();
    builder.e = selection;
    builder.f = 0;
    MaterialDatePicker datePicker = builder.a();
    PickerCallback callback = new PickerCallback(this);

    datePicker.n0.add(callback);
    // The context must be a FragmentActivity, or this cast throws ClassCastException.
    datePicker.z0(((FragmentActivity) this.context).getSupportFragmentManager(), datePicker.toString());
  }
}
