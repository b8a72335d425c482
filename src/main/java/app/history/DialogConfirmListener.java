package app.history;

import android.content.DialogInterface;
import android.view.View;
import android.widget.NumberPicker;

import app.bodyparams.NumericField;
import app.bodyparams.NumericFieldCallback;
import app.history2.NutritionCallback;
import app.model.Product;
import app.settings.upload.SettingsSaveRequest;
import app.util.AppUtils;
import body.BodyParams;
import ui.ContextHolder;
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
 * item, the slider and the holder instead of lists and pickers.
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object source;
    public final Object secondSource;
    public final Object picker;
    public final Object secondPicker;

    public DialogConfirmListener(final NumericField me, final List<String> kcal, final NumberPicker vKcal, final List<String> sub, final NumberPicker vSub) {
        this.kind = 4;
        this.target = me;
        this.source = kcal;
        this.picker = vKcal;
        this.secondSource = sub;
        this.secondPicker = vSub;
    }

    public DialogConfirmListener(final NumberDialogListener me, final List<String> kcal, final NumberPicker vKcal, final List<String> sub, final NumberPicker vSub) {
        this.kind = 1;
        this.target = me;
        this.source = kcal;
        this.picker = vKcal;
        this.secondSource = sub;
        this.secondPicker = vSub;
    }

    public DialogConfirmListener(final app.history.HistoryAdapter me, final View myv, final ExerciseEntry historyItem1, final Slider slider, final ContextHolder holder) {
        this.kind = 0;
        this.target = me;
        this.source = myv;
        this.picker = historyItem1;
        this.secondSource = slider;
        this.secondPicker = holder;
    }

    public DialogConfirmListener(final app.history2.HistoryAdapter me, final View myv, final HistoryItem historyItem4, final Slider slider, final ContextHolder holder) {
        this.kind = 3;
        this.target = me;
        this.source = myv;
        this.picker = historyItem4;
        this.secondSource = slider;
        this.secondPicker = holder;
    }

    public DialogConfirmListener(final ProductNumberField me, final List<String> kcal, final NumberPicker vKcal, final List<String> sub, final NumberPicker vSub) {
        this.kind = 2;
        this.target = me;
        this.source = kcal;
        this.picker = vKcal;
        this.secondSource = sub;
        this.secondPicker = vSub;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0: {
                final app.history.HistoryAdapter self1 = (app.history.HistoryAdapter) target;
                final View v1 = (View) source;
                final ExerciseEntry historyItem1 = (ExerciseEntry) picker;
                final Slider amount1 = (Slider) secondSource;
                final ContextHolder holderHistory1 = (ContextHolder) secondPicker;

                // Closed first. The load then uses the row view's context, not the dialog's.
                dialog.dismiss();

                final DataLoader dataLoader1 = new DataLoader(v1.getContext(), 0);
                // The slider value is truncated to an int, so 37.5 is sent as "37".
                dataLoader1.setParams(String.valueOf(historyItem1.id), String.valueOf((int) amount1.getValue()));
                dataLoader1.load(new HistoryLoadCallback(self1, v1.getContext(), holderHistory1));
                break;
            }

            case 1: {
                final NumberDialogListener self1_1 = (NumberDialogListener) target;
                final List<String> listKcal = (List<String>) source;
                final NumberPicker valueKcal = (NumberPicker) picker;
                final List<String> listSub = (List<String>) secondSource;
                final NumberPicker valueSub = (NumberPicker) secondPicker;
                // Picker values are used as list indexes, so each picker's range must stay within
                // its list.
                int a = valueKcal.getValue();
                int b = valueSub.getValue();

                final String katKcal = listKcal.get(a);
                final String katSub = listSub.get(b);
                // The whole and fractional items are joined, so "72" and "5" give "72.5".
                final String resultValue = katKcal + "." + katSub;

                // Parsing and reprinting normalises the text shown, so "72.50" shows as "72.5".
                // The tag keeps the joined string.
                final String kcalValue = String.valueOf(Float.parseFloat(resultValue));

                self1_1.valueView.setText(AppUtils.formatDecimalWithUnit(kcalValue, self1_1.unit)); // text
                self1_1.valueView.setTag(resultValue);

                dialog.dismiss();
                break;
            }

            case 2: {
                final ProductNumberField self1_2 = (ProductNumberField) target;
                final List<String> listKcal = (List<String>) source;
                final NumberPicker valueKcal = (NumberPicker) picker;
                final List<String> listSub = (List<String>) secondSource;
                final NumberPicker valueSub = (NumberPicker) secondPicker;
                int a = valueKcal.getValue();
                int b = valueSub.getValue();

                final String katKcal = listKcal.get(a);
                final String katSub = listSub.get(b);
                final String resultValue = katKcal + "." + katSub;

                final Product newProdc2 = self1_2.applyValue(resultValue);
                float sumCalculatedCal = 0.0f;

                // Calories from macros at 4, 9 and 4 kcal per gram, with null counting as 0.
                // Protein 10, fat 5 and carbs 20 give 40 + 45 + 80 = 165.
                sumCalculatedCal += 4 * (newProdc2.proteins == null ? 0.0f : newProdc2.proteins); // Sum Protein to calories
                sumCalculatedCal += 9 * (newProdc2.fats == null ? 0.0f : newProdc2.fats); // Fat
                sumCalculatedCal += 4 * (newProdc2.carbohydrates == null ? 0.0f : newProdc2.carbohydrates); // Carbs

                final float insertedCal = newProdc2.kcal == null ? 0.0f : newProdc2.kcal;

                // The entered value is only ever raised. With 150 entered it becomes 165; with 200
                // it stays 200.
                if (sumCalculatedCal > insertedCal) {
                    newProdc2.kcal = sumCalculatedCal;
                }

                // The listener gets the product even when calories are unchanged.
                self1_2.form.bind(newProdc2);

                dialog.dismiss();
                break;
            }

            case 3: {
                final app.history2.HistoryAdapter self3 = (app.history2.HistoryAdapter) target;
                final View v3 = (View) source;
                final HistoryItem historyItem3 = (HistoryItem) picker;
                final Slider amount3 = (Slider) secondSource;
                final ContextHolder holderHistory3 = (ContextHolder) secondPicker;

                dialog.dismiss();

                // Loader kind 5 here, against 0 in the exercise branch, selects the loader for
                // this history.
                final DataLoader dataLoader3 = new DataLoader(v3.getContext(), 5);
                dataLoader3.setParams(String.valueOf(historyItem3.id), String.valueOf((int) amount3.getValue()));
                dataLoader3.load(new NutritionCallback(self3, v3.getContext(), holderHistory3));
                break;
            }

            default: {
                final NumericField self4 = (NumericField) target;
                final List<String> listKcal = (List<String>) source;
                final NumberPicker valueKcal = (NumberPicker) picker;
                final List<String> listSub = (List<String>) secondSource;
                final NumberPicker valueSub = (NumberPicker) secondPicker;
                int a = valueKcal.getValue();
                int b = valueSub.getValue();

                final String katKcal = listKcal.get(a);
                final String katSub = listSub.get(b);
                final String resultValue = katKcal + "." + katSub;

                // A save is sent only when the joined string differs from currentValue() as text.
                // The dialog closes either way.
                if (resultValue.equals(self4.currentValue()) == false) {
                    final BodyParams payload = self4.applyValue(resultValue);

                    ContextHolder holder4 = new ContextHolder(self4.context);
                    SettingsSaveRequest request4 = new SettingsSaveRequest(self4.context, 2);

                    request4.payload = payload;
                    request4.execute(new NumericFieldCallback(self4, self4.context, holder4, payload));
                }

                dialog.dismiss();
                break;
            }
        }
    }
}
