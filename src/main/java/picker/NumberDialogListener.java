/*
 * Shows a two-wheel number dialog when a settings value is clicked; subclasses supply the range,
 * default, unit and title. The current value comes from valueView's tag: its first run of digits
 * picks the whole-number wheel, and a digit after a dot picks the tenths wheel. Saving is handed
 * to a DialogConfirmListener built from both wheels and their label lists, so the chosen text is
 * read back by index; cancel dismisses.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;

import app.alert.AlertDialogBuilder;
import app.dialog.DismissClickListener;
import app.history.DialogConfirmListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NumberDialogListener
  implements View.OnClickListener {
  public int minValue;

  public int maxValue;

  public int defaultValue = 0;

  public String unit;

  public String dialogTitle;

  public TextView valueView;

  public NumberDialogListener(Context context, TextView valueView) {
    this.valueView = valueView;
  }

  @Override
  public void onClick(View clickedView) {
    // find the hosting activity behind any context wrappers
    Object  context = clickedView.getContext();
    Activity activity;
    // Unwraps ContextWrapper layers until an Activity appears. If none is found, the clicked
    // view's own context is cast, which throws ClassCastException when it is not an Activity.
    while ((  context instanceof ContextWrapper) &&
           !(((context instanceof Activity ) )))
      context = ((ContextWrapper) context).getBaseContext();
    if (!(context instanceof Activity)) {
      context = clickedView.getContext();
    }
    activity = (Activity) context;

    LayoutInflater layoutInflater = activity.getLayoutInflater();
    // Because attachToRoot is false, the parent supplies only layout parameters and the inflated
    // dialog view is not added to it.
    ViewGroup container = (ViewGroup) clickedView.getParent();

    View view
      = layoutInflater.inflate(R.layout.settings_dialog_numberpicker, container, false);

    TextView unitText =
              view.findViewById (R.id.dimensionText);
    NumberPicker   pickerINT =
      view.findViewById (R.id.numberPickerINT);
    NumberPicker   pickerFRA =
      view.findViewById (R.id.numberPickerFRA);

    unitText.setText(this.unit);

    List<String> listINT = new ArrayList<>();
    List<String> listFRA = new ArrayList<>();
    for (int i = this.minValue; i <= this.maxValue; ++i) {
      listINT.add(String.valueOf(i));
    }
    for (int j = 0; j <= 9; ++j) {
      listFRA.add(String.valueOf(j));
    }
    String[] arrayINT = listINT.toArray(new String[0]);
    String[] arrayFRA = listFRA.toArray(new String[0]);
    // Wheel values are indexes into arrayINT. For height 30..249, index 0 shows 30 and index 130
    // shows 160.
    pickerINT.setMaxValue(arrayINT.length - 1);
    pickerINT.setMinValue(0);
    pickerINT.setWrapSelectorWheel(false);
    pickerINT.setDisplayedValues(arrayINT);
    String storedValue = getValueText();
    // The whole part is the first digits, so "165.5" and "165" both give 165; only a value
    // without digits falls back to defaultValue.
    Matcher matchINT = Pattern.compile("([0-9]+)").matcher(storedValue);
    String wholePart = matchINT.find() ? matchINT.group(1) : String.valueOf(this.defaultValue);
    pickerINT.setValue(listINT.indexOf(wholePart));
    pickerFRA.setMaxValue(arrayFRA.length - 1);
    pickerFRA.setMinValue(0);
    pickerFRA.setWrapSelectorWheel(true);
    pickerFRA.setDisplayedValues(arrayFRA);
    String valueText = getValueText();
    // Only one digit after the dot is matched, so "165.57" selects tenth 5 and a value without a
    // dot selects 0.
    Matcher matchFRA = Pattern.compile("([0-9]+)\\.([0-9])").matcher(valueText);
    int tenthIndex = matchFRA.find() ? listFRA.indexOf(matchFRA.group(2)) : 0;
    pickerFRA.setValue(tenthIndex);

    AlertDialogBuilder alertDialogBuilder
      = new AlertDialogBuilder(clickedView.getContext(), 0);
    AlertController.AlertParams params = alertDialogBuilder.a;

    params.e = this.dialogTitle;
    params.r = view;

    AlertDialog.Builder builder
      = alertDialogBuilder.l(R.string.dialog_text_save, new DialogConfirmListener (this, listINT, pickerINT, listFRA, pickerFRA));

    builder = builder.k(R.string.dialog_text_cancel, DismissClickListener.DISMISS);

    params     = builder.a;
    params.c   = R.drawable.ic_dialog_edit;
    params.n = false;

    builder.i();
  }

  /**
   * Returns the tag as text, or an empty string when no tag is set. An empty string makes both
   * patterns miss, giving defaultValue and tenth 0.
   */
  public final String getValueText() {
    return
      (this.valueView.getTag() != null) ? this.valueView.getTag().toString() : "";
  }
}
