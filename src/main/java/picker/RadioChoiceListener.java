/*
 * Shows a single-choice dialog of radio buttons when a settings value is clicked; subclasses fill
 * labels, values and the title. Each button carries its label as text, its value as tag and its
 * index as id. The button whose value equals valueView's tag starts checked. The OK handler
 * receives the RadioGroup and dialog view to read the choice, while cancel uses a shared dismiss
 * listener.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;

import app.alert.AlertDialogBuilder;
import app.history.DialogClickListener;
import app.history.DismissListener;

public abstract class RadioChoiceListener
  implements View.OnClickListener {
  public String[] values;

  public String[] labels;

  public String dialogTitle;

  public TextView valueView;

  public RadioChoiceListener(Context context, TextView valueView) {
    this.valueView = valueView;
  }

  @Override
  public void onClick(View view) {
    // find the hosting activity behind any context wrappers
    Object context = view.getContext();
    Activity activity;
    // Unwraps context wrappers to reach an Activity. Without one, the view's context is cast as
    // is, and a non-Activity throws ClassCastException.
    while ((context instanceof ContextWrapper) && !(context instanceof Activity))
      context = ((ContextWrapper) context).getBaseContext();
    if (!(context instanceof Activity))
      context = view.getContext();
    activity = (Activity) context;

    LayoutInflater layoutInflater = activity.getLayoutInflater();
    ViewGroup viewGroup = (ViewGroup) view.getParent();
    View   dialogView =
      layoutInflater.inflate(R.layout.settings_dialog_radiobutton, viewGroup, false);
    RadioGroup      radioGroup =
      dialogView.findViewById(R.id.radiogroup);

    // values is read with the same j, so more labels than values throws
    // ArrayIndexOutOfBoundsException.
    for (int j = 0; j < this.labels.length; j++) {
      RadioButton radioButton =
        new androidx.appcompat.widget.q_2(dialogView.getContext(), null);
      radioButton.setLayoutParams
        (new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
      // Ids equal positions 0..n-1, so a checked id maps directly to labels[id] and values[id].
      radioButton.setId(j);
      radioButton.setText(this.labels[j]);
      radioButton.setTag(this.values[j]);
      // With no tag the value is compared against null, so no button is checked. A tag that
      // matches no value also leaves every button unchecked.
      radioButton.setChecked(
        this.values[j].equals( this.valueView.getTag()
          != null ?  (this.valueView.getTag()).toString() : null));
      radioGroup.addView(radioButton);
    }

    AlertDialogBuilder alertDialogBuilder
      = new AlertDialogBuilder(view.getContext(), 0);
    AlertController.AlertParams params = alertDialogBuilder.a;

    params.e = this.dialogTitle;
    params.r = dialogView;

    AlertDialog.Builder builder
      = alertDialogBuilder.l(R.string.dialog_text_ok,
                             new DialogClickListener(this, radioGroup, dialogView));
    builder = builder.k(R.string.dialog_text_cancel,
                             DismissListener.CANCEL_RADIO_CHOICE);

    params     = builder.a;
    params.c   = R.drawable.ic_dialog_edit;
    params.n = false;
    builder.i();
  }
}
