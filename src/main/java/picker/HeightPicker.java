/*
 * Configures the shared number dialog for height: whole values 30 to 249 plus a tenths wheel. It
 * starts at 160 when no digits are stored and is labelled with text_santimeter.
 */
package picker;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

public final class HeightPicker extends NumberDialogListener {
  public HeightPicker(Context context, TextView valueView) {
    super(context, valueView);
    this.minValue      = 30;
    this.maxValue      = 249;
    this.defaultValue  = 160;
    this.unit   =
      context.getResources().getString(R.string.text_santimeter);
    this.dialogTitle =
      context.getResources().getString(R.string.title_settings_bodyparams_height);
  }
}
