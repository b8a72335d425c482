package picker;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import body.BodyParams;

/**
 * Labels and values pair by index, so physLevelMap must not outnumber PHYS_LEVEL_VALUES.
 */
public final class PhysLevelSelector extends RadioChoiceListener {
  public PhysLevelSelector(Context context, TextView valueView) {
    super(context, valueView);

    this.values
      = BodyParams.PHYS_LEVEL_VALUES;
    this.labels
      = context.getResources().getStringArray(R.array.physLevelMap);

    this.dialogTitle =
      context.getResources().getString(R.string.title_settings_bodyparams_physlevel);
  }
}
