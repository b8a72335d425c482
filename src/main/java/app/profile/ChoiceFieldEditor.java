/*
 * Base click handler that edits one profile field by choosing among fixed options in a dialog.
 * Subclasses fill title, labels and keys. On click, one radio button is built per label, and the
 * button whose key matches the value view's tag starts checked. Save hands the radio group and
 * layout to a DialogClickListener along with this editor, while Cancel uses
 * DismissListener.CANCEL_CHOICE.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;

import app.dashboard.ProfileViewHolder;

import app.history.DialogClickListener;
import app.history.DismissListener;

import app.alert.AlertDialogBuilder;


public abstract class ChoiceFieldEditor implements View.OnClickListener {
    public Context context;
    public ProfileViewHolder profileStore;
    public String title;
    /**
     * labels and keys are parallel: labels[i] is shown and keys[i] is the stored value, so keys
     * needs at least labels.length entries.
     */
    public String[] labels;
    public String[] keys;
    public TextView valueView;

    public ChoiceFieldEditor(Context context, ProfileViewHolder profileStore, TextView valueView) {
        this.context = context;
        this.profileStore = profileStore;
        this.valueView = valueView;
    }

    @Override
    public void onClick(View view) {
        Context con = view.getContext();
        // Walks the ContextWrapper chain down to the first Activity, since the view's context may
        // only be a wrapper around it.
        while (con instanceof ContextWrapper) {
            if (con instanceof Activity) {
                break;
            }
            con = ((ContextWrapper) con).getBaseContext();
        }
        // no activity in the wrapper chain: use the view's own context
        if (!(con instanceof ContextWrapper)) {
            con = view.getContext();
        }
        LayoutInflater inflater = ((Activity) con).getLayoutInflater();
        View layout = inflater.inflate(R.layout.settings_dialog_radiobutton,
                (ViewGroup) view.getParent(),
                false);

        RadioGroup rg = layout.findViewById(R.id.radiogroup);
        for (int i = 0; i < labels.length; i++) {
            o9.a_2 rb = new o9.a_2(view.getContext(), null);
            rb.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The id is the index into labels and keys, so a checked id leads back to its key;
            // e.g. if the tag holds keys[1], only the button with id 1 starts checked.
            rb.setId(i);
            rb.setText(labels[i]);
            rb.setTag(keys[i]);
            boolean checked = keys[i].equals(getValue());
            rb.setChecked(checked);
            rb.setUseMaterialThemeColors(true);
            rg.addView(rb);
        }

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(view.getContext(), 0);
        AlertController.AlertParams params = dialogBuilder.P;
        params.e = title;
        params.r = layout;
        AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_save, new DialogClickListener(this, rg, layout))
                .k(R.string.dialog_text_cancel, DismissListener.CANCEL_CHOICE);
        AlertController.AlertParams buttonParams = builder.P;
        buttonParams.c = R.drawable.ic_dialog_edit;
        buttonParams.n = true;
        builder.i();
    }

    public final String getValue() {
        if (valueView.getTag() != null) {
            return valueView.getTag().toString();
        }
        return "";
    }
}
