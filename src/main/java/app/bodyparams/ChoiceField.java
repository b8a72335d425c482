/*
 * Base class for body parameters picked from a fixed list. Clicking the field's view opens a
 * dialog with one radio button per label, and each button is tagged with the choice value at the
 * same index. Subclass constructors fill choices, labels and title, which onClick reads, so they
 * must be set before the first click. The stored value is read from the tag of valueView.
 * applyValue lets a subclass turn a picked value into a BodyParams snapshot from the form with one
 * field replaced.
 */
package app.bodyparams;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;
import app.history.DialogClickListener;
import app.history.DismissListener;

import g9.b_2;

import body.BodyParams;

import o9.a_2;

public abstract class ChoiceField implements View.OnClickListener {

    public Context context;

    public BodyParamsForm store;

    public TextView valueView;

    /**
     * Stored values, paired by index with labels; there must be at least as many as labels, since
     * onClick reads choices[k] for every label index k.
     */
    public String[] choices;

    public String[] labels;

    public String title;

    public ChoiceField(final Context ctx, final BodyParamsForm store, final TextView valueView) {
        this.context = ctx;
        this.store = store;
        this.valueView = valueView;
    }

    @Override
    public void onClick(final View view) {
        // Look for the hosting activity behind any context wrappers
        Context ctx = view.getContext();
        // Strips ContextWrapper layers until an Activity turns up; the view must sit under an
        // Activity, because the fallback to the view's own context is still cast to Activity
        // below.
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();

            if (ctx instanceof Activity) {
                break;
            }
        }

        if (!(ctx instanceof Activity)) {
            ctx = view.getContext();
        }

        // The button's parent only supplies layout parameters, and false keeps the inflated
        // content detached so the dialog can take it.
        final View dialogContent = ((Activity) ctx).getLayoutInflater()
                .inflate(R.layout.settings_dialog_radiobutton, (ViewGroup) view.getParent(), false);

        final RadioGroup parent = dialogContent.findViewById(R.id.radiogroup);

        for (int k = 0; k < this.labels.length; k++) {
            final RadioButton radioButton = new a_2(view.getContext(), null);
            radioButton.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Ids run from 0 to labels.length - 1, so a button's id equals its index into labels
            // and choices.
            radioButton.setId(k);
            radioButton.setText(this.labels[k]);
            radioButton.setTag(this.choices[k]);
            radioButton.setChecked(this.choices[k].equals(this.currentValue()));
            parent.addView(radioButton);
        }

        final b_2 dialogBuilder = new b_2(view.getContext(), 0);
        final AlertController.AlertParams contentParams = dialogBuilder.P;
        contentParams.e = this.title;
        contentParams.r = dialogContent;

        // The save listener receives this field, the dialog content and the radio group that holds
        // the tagged buttons.
        final AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_save, new DialogClickListener(this, dialogContent, parent))
                .k(R.string.dialog_text_cancel, DismissListener.CANCEL_BODY_PARAM_CHOICE);

        final AlertController.AlertParams params = builder.P;
        params.c = R.drawable.ic_dialog_edit;
        params.n = true;

        builder.i();
    }

    /**
     * The stored value lives in the view's tag rather than its text; with no tag this returns an
     * empty string.
     */
    public final String currentValue() {
        return this.valueView.getTag() != null ? this.valueView.getTag().toString() : "";
    }

    public abstract BodyParams applyValue(final String value);

}
