/*
 * Receives the positive-button selection from a Material date picker and dispatches on kind to one
 * of two owners. For a BirthdayClickListener it puts a localized long date in the view's text and
 * the ISO yyyy-MM-dd string in its tag. For a BirthdayPickerListener it formats the millis with
 * that listener's dateFormat. Only when that differs from the current value does it store it in
 * the profile and send a settings save request with a progress indicator.
 */
package picker;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import ui.ProgressIndicator;
import app.user.ProfileData;
import app.profile.BirthdayPickerListener;
import app.profile.BirthdaySaveCallback;
import app.settings.upload.SettingsSaveRequest;

import java.util.Date;

public final class PickerCallback implements MaterialPickerOnPositiveButtonClickListener {
  public final Object target;

  // 0: target is a BirthdayClickListener, otherwise a BirthdayPickerListener
  public final int kind;

  @Override
  public void onPositiveButtonClick(Object selection) {
    switch (this.kind) {
      case 0: {
        BirthdayClickListener clickListener = (BirthdayClickListener) this.target;
        // The selection is cast to Long, so any other selection type throws ClassCastException.
        Long millis = (Long) selection;
        String dateText = clickListener.isoDateFormat.format(millis);
        try {
          // Parsing the formatted text back yields GMT midnight of the chosen day, dropping any
          // time of day carried in the raw millis.
          Date date = clickListener.isoDateFormat.parse(dateText);
          // The date is GMT midnight, so it is shown in GMT as well.
          clickListener.displayDateFormat.setTimeZone(clickListener.isoDateFormat.getTimeZone());
          dateText = clickListener.displayDateFormat.format(date);
        } catch (Exception ignored) {
          // keep the ISO text when it cannot be reformatted
        }
        clickListener.valueView.setText(dateText);
        clickListener.valueView.setTag(clickListener.isoDateFormat.format(millis));
        return;
      }
      default: {
        BirthdayPickerListener pickerListener = (BirthdayPickerListener) this.target;
        Long millis = (Long) selection;
        String birthday = pickerListener.dateFormat.format(millis);
        if (!birthday.equals(pickerListener.getValue())) {
          ProfileData profile = pickerListener.profileStore.getProfile();
          profile.birthday = birthday;
          ProgressIndicator progress = new ProgressIndicator(pickerListener.context);
          SettingsSaveRequest saveRequest = new SettingsSaveRequest(pickerListener.context, 3);
          saveRequest.payload = profile;
          saveRequest.execute(new BirthdaySaveCallback(pickerListener, pickerListener.context, progress, profile));
        }
        return;
      }
    }
  }

  public PickerCallback(BirthdayPickerListener pickerListener) {
    this.kind = 1;
    this.target = pickerListener;
  }

  public PickerCallback(BirthdayClickListener birthdayClickListener) {
    this.kind = 0;
    this.target = birthdayClickListener;
  }
}
