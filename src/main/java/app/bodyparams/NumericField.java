/*
 * Base class for body measures entered on two number wheels: one for the integer part and one for
 * a single decimal digit. Subclass constructors set minValue, maxValue, defaultValue, unitLabel
 * and title, and onClick reads these to build the wheels and the dialog. onClick also reads the
 * stored value through currentValue and preselects both wheels from it. The save listener receives
 * this field along with both display lists and both pickers. applyValue lets a subclass turn the
 * chosen string into a BodyParams snapshot with one field replaced.
 */
package app.bodyparams;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import com.selrerio.app.android.R;
import app.dashboard.BodyParamsForm;
import app.dialog.DismissClickListener;
import app.history.DialogConfirmListener;

import g9.b_2;

import body.BodyParams;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NumericField implements View.OnClickListener {

    public Context context;

    public BodyParamsForm store;

    public TextView valueView;

    public int minValue;

    public int maxValue;

    /**
     * Integer preselected when the stored value holds no digits; it has to lie within
     * minValue..maxValue to be found in the wheel's list.
     */
    public int defaultValue = 0;

    public String unitLabel;

    public String title;

    public NumericField(final Context ctx, final BodyParamsForm store, final TextView valueView) {
        this.context = ctx;
        this.store = store;
        this.valueView = valueView;
    }

    @Override
    public void onClick(final View view) {
        // Look for the hosting activity behind any context wrappers
        Context context = view.getContext();
        // Same unwrapping as in ChoiceField: the view must sit under an Activity, since the
        // fallback context is still cast to Activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();

            if (context instanceof Activity) {
                break;
            }
        }

        if (!(context instanceof Activity)) {
            context = view.getContext();
        }

        final View dialogContent = ((Activity) context).getLayoutInflater()
                .inflate(R.layout.settings_dialog_numberpicker, (ViewGroup) view.getParent(), false);

        final TextView caption = dialogContent.findViewById(R.id.dimensionText);
        caption.setText(this.unitLabel);

        final NumberPicker firstNumberPicker = dialogContent.findViewById(R.id.numberPickerINT);
        final NumberPicker secondNumberPicker = dialogContent.findViewById(R.id.numberPickerFRA);

        final ArrayList<String> numberPickerFirstList = new ArrayList<>();
        final ArrayList<String> numberPickerSecondList = new ArrayList<>();

        /*
         * Fill values
         */
        for (int k = minValue; k <= maxValue; k++) {
            numberPickerFirstList.add(String.valueOf(k));
        }

        for (int k = 0; k <= 9; k++) {
            numberPickerSecondList.add(String.valueOf(k));
        }

        final String[] valuesFirst = numberPickerFirstList.toArray(new String[0]);
        final String[] valuesSecond = numberPickerSecondList.toArray(new String[0]);

        // The picker works on indices 0..n-1 and shows the list's strings, so index i means
        // minValue + i; a range of 30 to 249 gives indices 0 to 219.
        firstNumberPicker.setMaxValue(valuesFirst.length - 1);
        firstNumberPicker.setMinValue(0);
        // Without wrapping, the wheel does not jump from the largest integer back to the smallest.
        firstNumberPicker.setWrapSelectorWheel(false);
        firstNumberPicker.setDisplayedValues(valuesFirst);

        // Split the stored value into its integer part (its first digits, so a whole number such as
        // "180" gives 180) and one fractional digit after the dot
        Pattern pattern = Pattern.compile("([0-9]+)");
        // For a stored "72.5" the first digit run is "72", which gives index 42 when minValue is
        // 30; an empty tag falls back to defaultValue.
        Matcher matcher = pattern.matcher(this.currentValue());
        int position = numberPickerFirstList.indexOf(matcher.find() ? matcher.group(1) : String.valueOf(this.defaultValue));

        // indexOf gives -1 when the integer is outside the list, for example "250" with maxValue
        // 249, and with wrapping off NumberPicker clamps that to index 0.
        firstNumberPicker.setValue(position);

        secondNumberPicker.setMaxValue(valuesSecond.length - 1);
        secondNumberPicker.setMinValue(0);
        secondNumberPicker.setWrapSelectorWheel(true);
        secondNumberPicker.setDisplayedValues(valuesSecond);

        // Needs a dot followed by a digit: "72.5" gives 5, "72.55" also gives 5 because only the
        // first decimal digit is captured, and "72" gives index 0.
        pattern = Pattern.compile("([0-9]+)\\.([0-9])");
        matcher = pattern.matcher(this.currentValue());
        position = matcher.find() ? numberPickerSecondList.indexOf(matcher.group(2)) : 0;

        secondNumberPicker.setValue(position);

        final b_2 dialogBuilder = new b_2(view.getContext(), 0);
        final AlertController.AlertParams contentParams = dialogBuilder.P;
        contentParams.e = this.title;
        contentParams.r = dialogContent;

        // Both lists are passed along with their pickers, because the pickers themselves only hold
        // indices into them.
        final AlertDialog.Builder builder = dialogBuilder
                .l(R.string.dialog_text_save, new DialogConfirmListener(this,
                        numberPickerFirstList,
                        firstNumberPicker,
                        numberPickerSecondList,
                        secondNumberPicker))
                .k(R.string.dialog_text_cancel, DismissClickListener.DISMISS_5);

        final AlertController.AlertParams params = builder.P;
        params.c = R.drawable.ic_dialog_edit;
        params.n = true;

        builder.i();
    }

    /**
     * Gives the tag as text, or an empty string when there is no tag, in which case neither
     * pattern above finds a match.
     */
    public final String currentValue() {
        return this.valueView.getTag() != null ? this.valueView.getTag().toString() : "";
    }

    public abstract BodyParams applyValue(final String value);

}
