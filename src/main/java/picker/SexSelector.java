package picker;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import app.user.ProfileData;

/**
 * Labels and values pair by index, so sexMap must not outnumber sexKeys.
 */
public final class SexSelector extends RadioChoiceListener {
  public SexSelector(Context context, TextView valueView) {
    super(context, valueView);

    this.values
      = ProfileData.sexKeys;
    this.labels
      = context.getResources().getStringArray(R.array.sexMap);

    this.dialogTitle =
      context.getResources().getString(R.string.title_settings_profile_sex);
  }
}
