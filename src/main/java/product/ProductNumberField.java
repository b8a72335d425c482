/*
 * Base for the number fields of the new-product form. onClick inflates the number picker layout,
 * fills a whole-number picker and a tenths picker, preselects both from the button's tag, and
 * shows the result as a dialog. The dialog_text_save label is paired with a DialogConfirmListener
 * that gets this field, both value lists and both pickers, and cancel only dismisses. Subclasses
 * set maxValue, unitLabel and title in their constructors, before any click.
 */
package product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.selrerio.app.android.R;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.alert.AlertDialogBuilder;
import app.dashboard.NewProductForm;
import app.dialog.DismissClickListener;
import app.history.DialogConfirmListener;
import app.model.Product;

/**
 * A nutrient of the new-product form. A click opens a dialog with a whole-number picker from 0 to
 * maxValue and a digit picker from 0 to 9; subclasses set the range, unit and title, and put the
 * saved value into the product in applyValue.
 */
public abstract class ProductNumberField implements View.OnClickListener {
    public final Context context;
    public final NewProductForm form;
    public final MaterialButton valueView;
    /**
     * Whole values run from 0 to maxValue inclusive, so the default 100 gives 101 entries.
     */
    public int maxValue = 100;
    public String unitLabel;
    public String title;

    public ProductNumberField(Context context, NewProductForm form, MaterialButton valueView) {
        this.context = context;
        this.form = form;
        this.valueView = valueView;
    }

    /** The form's product with this nutrient set to value ("int.frac"). */
    public abstract Product applyValue(String value);

    @Override
    public void onClick(View view) {
        // Inflated with the clicked view's parent for layout params but not attached, since the
        // dialog takes the view.
        View content = LayoutInflater.from(view.getContext())
                .inflate(R.layout.settings_dialog_numberpicker, (ViewGroup) view.getParent(), false);
        ((TextView) content.findViewById(R.id.dimensionText)).setText(unitLabel);
        NumberPicker whole = content.findViewById(R.id.numberPickerINT);
        NumberPicker tenths = content.findViewById(R.id.numberPickerFRA);
        ArrayList<String> wholeValues = new ArrayList<>();
        ArrayList<String> tenthValues = new ArrayList<>();
        // Entries are the decimal strings of 0..maxValue, so an entry's index equals its value;
        // the tag lookup below relies on that.
        for (int k = 0; k <= maxValue; k++) {
            wholeValues.add(String.valueOf(k));
        }
        for (int k = 0; k <= 9; k++) {
            tenthValues.add(String.valueOf(k));
        }
        whole.setMinValue(0);
        // The picker's value is an index from 0 to size - 1 into wholeValues, shown through the
        // displayed strings.
        whole.setMaxValue(wholeValues.size() - 1);
        // The wheel stops at the ends instead of jumping from maxValue back to 0; the tenths
        // picker keeps its default.
        whole.setWrapSelectorWheel(false);
        whole.setDisplayedValues(wholeValues.toArray(new String[0]));
        tenths.setMinValue(0);
        tenths.setMaxValue(9);
        tenths.setDisplayedValues(tenthValues.toArray(new String[0]));
        // find takes the first "digits.digit" anywhere in the tag's text, so "12.5" selects 12 and
        // 5, and "3.75" selects 3 and 7.
        Matcher matcher = Pattern.compile("([0-9]+)\\.([0-9])").matcher(
                valueView.getTag() == null ? "" : valueView.getTag().toString());
        // No tag, or no match in it, leaves both pickers at 0.
        if (matcher.find()) {
            // A whole part that is not in the list, such as "950" with maxValue 100 or "007",
            // gives -1, which is lifted to 0.
            whole.setValue(Math.max(0, wholeValues.indexOf(matcher.group(1))));
            // The second group is always one digit from 0 to 9, so its index is never -1.
            tenths.setValue(tenthValues.indexOf(matcher.group(2)));
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(view.getContext(), 0);
        builder.P.e = title;
        builder.P.r = content;
        builder.P.c = R.drawable.ic_dialog_edit;
        // The confirm listener gets each picker together with the list its indexes point into.
        builder.l(R.string.dialog_text_save, new DialogConfirmListener(this, wholeValues, whole, tenthValues, tenths))
                .k(R.string.dialog_text_cancel, DismissClickListener.DISMISS)
                .i();
    }
}
