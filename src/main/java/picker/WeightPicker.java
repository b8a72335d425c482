/*
 * Configures the shared number dialog for weight: whole values 3 to 299 plus a tenths wheel. It
 * starts at 60 when no digits are stored and is labelled with text_kilogramm.
 */
package picker;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

public final class WeightPicker extends NumberDialogListener {
  public WeightPicker(Context context, TextView valueView) {
    super(context, valueView);
    this.minValue      = 3;
    this.maxValue      = 299;
    this.defaultValue  = 60;
    this.unit =
      context.getResources().getString(R.string.text_kilogramm);
    this.dialogTitle =
      context.getResources().getString(R.string.title_settings_bodyparams_weight);
  }
}
