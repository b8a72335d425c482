package picker;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import body.BodyParams;

/**
 * Labels and values pair by index, so buildMap must not have more entries than BUILD_VALUES.
 */
public final class BuildSelector extends RadioChoiceListener {
  public BuildSelector(Context context, TextView valueView) {
    super(context, valueView);

    this.values
      = BodyParams.BUILD_VALUES;
    this.labels
      = context.getResources().getStringArray(R.array.buildMap);

    this.dialogTitle =
      context.getResources().getString(R.string.title_settings_bodyparams_build);
  }
}
