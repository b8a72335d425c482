/*
 * Base click handler that edits one text field of the profile in a dialog. Subclasses set title
 * and implement buildProfile. On click, an edit-text layout is inflated, prefilled from the value
 * view's tag and hinted with the title. It is shown with Save wired to DialogActionListener and
 * Cancel wired to DismissClickListener.CANCEL_EDIT.
 */
package app.profile;

import app.nutrition.DialogActionListener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.alert.AlertDialogBuilder;

import app.dashboard.ProfileViewHolder;

import app.dialog.DismissClickListener;

import app.user.ProfileData;

public abstract class TextFieldEditor implements View.OnClickListener {
    public Context context;
    public ProfileViewHolder profileStore;
    public String title;
    public TextView valueView;

    public TextFieldEditor(Context context, ProfileViewHolder profileStore, TextView valueView) {
        this.context = context;
        this.profileStore = profileStore;
        this.valueView = valueView;
    }

    /**
     * Returns the profile to save with value in the subclass's field; the subclasses set that
     * field on the object from profileStore.getProfile().
     */
    public abstract ProfileData buildProfile(String value);

    @Override
    public void onClick(View view) {
        Context con = view.getContext();
        // Walks the ContextWrapper chain down to the first Activity, whose LayoutInflater is
        // needed, since the view's context may only wrap it.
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
        // The parent supplies only layout parameters; with attachToRoot false the view is not
        // added to it.
        View layout = inflater.inflate(R.layout.settings_dialog_edittext, (ViewGroup) view.getParent(), false);

        TextInputEditText editText = layout.findViewById(R.id.editText);
        TextInputLayout editTextLayout = layout.findViewById(R.id.editTextLayout);
        editText.setText(getValue());
        editTextLayout.setHint(title);

        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(view.getContext(), 0);
        AlertController.AlertParams params = dialogBuilder.P;
        params.e = title;
        params.r = layout;
        // Save passes the edit text and this editor to DialogActionListener.
        AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_save, new DialogActionListener(this, editText))
                .k(R.string.dialog_text_cancel, DismissClickListener.CANCEL_EDIT);
        AlertController.AlertParams buttonParams = builder.P;
        buttonParams.c = R.drawable.ic_dialog_edit;
        buttonParams.n = true;
        builder.i();
    }

    /**
     * Reads the stored value from the tag rather than the visible text; with no tag it returns an
     * empty string, so the field opens empty.
     */
    public final String getValue() {
        if (valueView.getTag() != null) {
            return valueView.getTag().toString();
        }
        return "";
    }
}
