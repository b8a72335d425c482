/*
 * Rewrites a history row's text while the user drags a slider, serving either an exercise list or
 * a nutrition list. Each constructor fixes kind and stores the adapter and item as Object.
 * onValueChange casts them back according to kind, so kind always matches the stored types.
 * Changes that the user did not make leave the text untouched.
 */
package app.history;

import android.content.Context;
import android.widget.TextView;

import app.json.Exercise;
import app.exercise.ExerciseEntry;
import app.diary.HistoryItem;
import app.model.Product;
import app.slider.ValueChangeListener;
import app.util.AppUtils;

import com.selrerio.app.android.R;

/**
 * One listener serves two history lists. kind 0 pairs ExerciseHistoryAdapter with an
 * ExerciseEntry, and kind 1 pairs NutritionHistoryAdapter with a HistoryItem.
 */
public final class SliderChangeListener implements ValueChangeListener {
    /**
     * Selects both the casts and the text layout in onValueChange.
     */
    public final int kind;
    public final Object adapter;
    public final TextView textView;
    public final Object item;

    public SliderChangeListener(ExerciseHistoryAdapter historyAdapter, TextView textView, ExerciseEntry exerciseEntry) {
        kind = 0;
        adapter = historyAdapter;
        this.textView = textView;
        item = exerciseEntry;
    }

    public SliderChangeListener(app.history2.NutritionHistoryAdapter historyAdapter, TextView textView, HistoryItem item) {
        kind = 1;
        adapter = historyAdapter;
        this.textView = textView;
        this.item = item;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // kind is 0 only for the exercise constructor; any other value, which here can only be 1,
        // takes the nutrition branch.
        switch (kind) {
            case 0: {
                ExerciseHistoryAdapter exerciseAdapter = (ExerciseHistoryAdapter) adapter;
                ExerciseEntry entry = (ExerciseEntry) item;
                if (fromUser) {
                    Exercise exercise = entry.exercise;
                    Context context = exerciseAdapter.context;
                    // Energy is rate × factor × slider value: rate 5, factor 1.2 and a slider at
                    // 30 give 180 before formatKcal formats it.
                    textView.setText("Количество: "
                            + AppUtils.formatDecimalWithUnit(String.valueOf(value), context.getString(R.string.text_minute))
                            + "\nЭнерг. ценность: "
                            + AppUtils.formatKcal(exerciseAdapter.context, String.valueOf(exercise.rate * exercise.factor * value)) + "\n");
                }
                return;
            }
            default: {
                app.history2.NutritionHistoryAdapter productAdapter = (app.history2.NutritionHistoryAdapter) adapter;
                HistoryItem historyItem = (HistoryItem) item;
                if (fromUser) {
                    Product product = historyItem.product;
                    // the slider value is a percentage of the product's nutrient values
                    Float share = value / 100.0F;
                    // The quantity line shows the raw slider value, while the nutrient lines below
                    // use the scaled share.
                    String quantity = AppUtils.formatQuantity(productAdapter.context, String.valueOf(value));
                    // Each nutrient scales by share: a slider at 150 gives a share of 1.5, so
                    // proteins of 10 show as 15.
                    String protein = AppUtils.formatQuantity(productAdapter.context, String.valueOf(share.floatValue() * product.proteins));
                    String fat = AppUtils.formatQuantity(productAdapter.context, String.valueOf(share.floatValue() * product.fats));
                    String carbs = AppUtils.formatQuantity(productAdapter.context, String.valueOf(share.floatValue() * product.carbohydrates));
                    textView.setText("Количество: " + quantity
                            + "\nБелки: " + protein + "\nЖиры: " + fat
                            + "\nУглеводы: " + carbs
                            + "\nЭнерг. ценность: "
                            + AppUtils.formatKcal(productAdapter.context, String.valueOf(share.floatValue() * product.kcal)) + "\n");
                }
                return;
            }
        }
    }
}
