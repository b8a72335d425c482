/*
 * Applies or uploads the values chosen in a confirmed edit dialog, with the branch set by kind.
 * The picker kinds join the selected whole and fraction strings as whole + "." + fraction. Kind 1
 * only displays the result, kind 2 updates a product form, and kind 4 saves body params when they
 * change. Slider kinds 0 and 3 dismiss the dialog, then send the history entry's id and new amount
 * through a DataLoader whose callback refreshes the list.
 */
package app.history;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import app.bodyparams.NumericField;
import app.bodyparams.NumericFieldCallback;
import app.history2.NutritionRefreshCallback;
import app.model.Product;
import app.settings.upload.SettingsSaveRequest;
import app.util.AppUtils;
import body.BodyParams;
import ui.ProgressIndicator;
import app.loader.DataLoader;
import app.exercise.ExerciseEntry;
import app.diary.HistoryItem;
import picker.NumberDialogListener;
import product.ProductNumberField;

import com.google.android.material.slider.Slider;

import java.util.List;

/**
 * Positive-button listener for several edit dialogs. The kind field picks the branch. For kinds 0
 * and 3, the fields named source, picker, secondSource and secondPicker hold the row view, the
 * item, the slider and the progress indicator instead of lists and pickers.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object source;
    public final Object secondSource;
    public final Object picker;
    public final Object secondPicker;

    /**
     * Kind 4, handled by the default branch.
     */
    public DialogConfirmListener(final NumericField me, final List<String> wholeValues, final NumberPicker wholePicker, final List<String> fractionValues, final NumberPicker fractionPicker) {
        this.kind = 4;
        this.target = me;
        this.source = wholeValues;
        this.picker = wholePicker;
        this.secondSource = fractionValues;
        this.secondPicker = fractionPicker;
    }

    public DialogConfirmListener(final NumberDialogListener me, final List<String> wholeValues, final NumberPicker wholePicker, final List<String> fractionValues, final NumberPicker fractionPicker) {
        this.kind = 1;
        this.target = me;
        this.source = wholeValues;
        this.picker = wholePicker;
        this.secondSource = fractionValues;
        this.secondPicker = fractionPicker;
    }

    /**
     * Kind 0 is for exercise history; kind 3 below is the nutrition counterpart, built with
     * DataLoader kind 5 and NutritionRefreshCallback.
     */
    public DialogConfirmListener(final app.history.ExerciseHistoryAdapter me, final View row, final ExerciseEntry historyItem, final Slider slider, final ProgressIndicator progress) {
        this.kind = 0;
        this.target = me;
        this.source = row;
        this.picker = historyItem;
        this.secondSource = slider;
        this.secondPicker = progress;
    }

    public DialogConfirmListener(final app.history2.NutritionHistoryAdapter me, final View row, final HistoryItem historyItem, final Slider slider, final ProgressIndicator progress) {
        this.kind = 3;
        this.target = me;
        this.source = row;
        this.picker = historyItem;
        this.secondSource = slider;
        this.secondPicker = progress;
    }

    public DialogConfirmListener(final ProductNumberField me, final List<String> wholeValues, final NumberPicker wholePicker, final List<String> fractionValues, final NumberPicker fractionPicker) {
        this.kind = 2;
        this.target = me;
        this.source = wholeValues;
        this.picker = wholePicker;
        this.secondSource = fractionValues;
        this.secondPicker = fractionPicker;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0: {
                final app.history.ExerciseHistoryAdapter self = (app.history.ExerciseHistoryAdapter) target;
                final View row = (View) source;
                final ExerciseEntry historyItem = (ExerciseEntry) picker;
                final Slider amount = (Slider) secondSource;
                final ProgressIndicator progress = (ProgressIndicator) secondPicker;

                // The dialog is dismissed before loading starts. The callback then gets the row's
                // context and the indicator passed in.
                dialog.dismiss();

                final DataLoader dataLoader = new DataLoader(row.getContext(), 0);
                // The slider value is truncated to an int, so 37.5 would be sent as "37".
                dataLoader.setParams(String.valueOf(historyItem.id), String.valueOf((int) amount.getValue()));
                dataLoader.load(new HistoryReloadCallback(self, row.getContext(), progress));
                break;
            }

            case 1: {
                final NumberDialogListener self = (NumberDialogListener) target;
                final List<String> wholeValues = (List<String>) source;
                final NumberPicker wholePicker = (NumberPicker) picker;
                final List<String> fractionValues = (List<String>) secondSource;
                final NumberPicker fractionPicker = (NumberPicker) secondPicker;
                // Picker values are indices into the string lists, so each list needs an entry for
                // every index its picker can show.
                int wholeIndex = wholePicker.getValue();
                int fractionIndex = fractionPicker.getValue();

                final String wholePart = wholeValues.get(wholeIndex);
                final String fractionPart = fractionValues.get(fractionIndex);
                // For example, whole "72" and fraction "50" give "72.50".
                final String resultValue = wholePart + "." + fractionPart;

                // Parsing and printing again drops the trailing zero, so the text shows 72.5 while
                // the tag keeps "72.50".
                final String normalizedValue = String.valueOf(Float.parseFloat(resultValue));

                self.valueView.setText(AppUtils.formatDecimalWithUnit(normalizedValue, self.unit)); // text
                self.valueView.setTag(resultValue);

                dialog.dismiss();
                break;
            }

            case 2: {
                final ProductNumberField self = (ProductNumberField) target;
                final List<String> wholeValues = (List<String>) source;
                final NumberPicker wholePicker = (NumberPicker) picker;
                final List<String> fractionValues = (List<String>) secondSource;
                final NumberPicker fractionPicker = (NumberPicker) secondPicker;
                int wholeIndex = wholePicker.getValue();
                int fractionIndex = fractionPicker.getValue();

                final String wholePart = wholeValues.get(wholeIndex);
                final String fractionPart = fractionValues.get(fractionIndex);
                final String resultValue = wholePart + "." + fractionPart;

                // applyValue returns the product with the new value applied, and its nutrients
                // feed the calorie check below.
                final Product product = self.applyValue(resultValue);
                float sumCalculatedCal = 0.0f;

                // Calories from macros are weighted 4 for protein, 9 for fat and 4 for
                // carbohydrates, and a null nutrient counts as 0.
                sumCalculatedCal += 4 * (product.proteins == null ? 0.0f : product.proteins); // Sum Protein to calories
                sumCalculatedCal += 9 * (product.fats == null ? 0.0f : product.fats); // Fat
                sumCalculatedCal += 4 * (product.carbohydrates == null ? 0.0f : product.carbohydrates); // Carbs

                final float insertedCal = product.kcal == null ? 0.0f : product.kcal;

                // kcal can only rise here. Proteins 10, fats 5 and carbs 20 give 40 + 45 + 80 =
                // 165, which replaces an entered 150 but not 200. A null kcal counts as 0, so it
                // gets filled in.
                if (sumCalculatedCal > insertedCal) {
                    product.kcal = sumCalculatedCal;
                }

                // Rebinding shows the new value and any raised kcal in the form.
                self.form.bind(product);

                dialog.dismiss();
                break;
            }

            case 3: {
                final app.history2.NutritionHistoryAdapter self = (app.history2.NutritionHistoryAdapter) target;
                final View row = (View) source;
                final HistoryItem historyItem = (HistoryItem) picker;
                final Slider amount = (Slider) secondSource;
                final ProgressIndicator progress = (ProgressIndicator) secondPicker;

                dialog.dismiss();

                final DataLoader dataLoader = new DataLoader(row.getContext(), 5);
                dataLoader.setParams(String.valueOf(historyItem.id), String.valueOf((int) amount.getValue()));
                dataLoader.load(new NutritionRefreshCallback(self, row.getContext(), progress));
                break;
            }

            default: {
                final NumericField self = (NumericField) target;
                final List<String> wholeValues = (List<String>) source;
                final NumberPicker wholePicker = (NumberPicker) picker;
                final List<String> fractionValues = (List<String>) secondSource;
                final NumberPicker fractionPicker = (NumberPicker) secondPicker;
                int wholeIndex = wholePicker.getValue();
                int fractionIndex = fractionPicker.getValue();

                final String wholePart = wholeValues.get(wholeIndex);
                final String fractionPart = fractionValues.get(fractionIndex);
                final String resultValue = wholePart + "." + fractionPart;

                // Only a value that differs from the field's current one is uploaded. The
                // comparison is by string, so "72.50" and "72.5" would count as different.
                if (resultValue.equals(self.currentValue()) == false) {
                    final BodyParams payload = self.applyValue(resultValue);

                    ProgressIndicator progress = new ProgressIndicator(self.context);
                    // Kind 2 selects the body-params branch of execute.
                    SettingsSaveRequest request = new SettingsSaveRequest(self.context, 2);

                    request.payload = payload;
                    request.execute(new NumericFieldCallback(self, self.context, progress, payload));
                }

                dialog.dismiss();
                break;
            }
        }
    }
}
