package app.exercise;

import android.widget.TextView;

import app.nutrition.AddProductFragment;
import app.slider.ValueChangeListener;

/**
 * One listener for both add screens. Both branches mirror the slider value into the amount field
 * and the totals.
 */
public final class SliderChangeListener implements ValueChangeListener {
    public final int type;
    public final Object owner;

    public SliderChangeListener(AddExerciseFragment owner) {
        this.type = 0;
        this.owner = owner;
    }

    public SliderChangeListener(AddProductFragment owner) {
        this.type = 1;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        switch (type) {
            case 0: {
                AddExerciseFragment fragment = (AddExerciseFragment) this.owner;
                // Nothing changes unless z is true.
                if (z) {
                    TextView amountInput = fragment.amountInput;
                    // Truncates toward zero, so 12.9 becomes 12 in both the field and the totals.
                    int value = (int) f;
                    amountInput.setText(String.valueOf(value));
                    fragment.updateTotals(value);
                }
                return;
            }
            default: {
                AddProductFragment fragment = (AddProductFragment) this.owner;
                if (z) {
                    TextView amountInput = fragment.amountText;
                    int value = (int) f;
                    amountInput.setText(String.valueOf(value));
                    fragment.showNutrients(value);
                }
                return;
            }
        }
    }
}
