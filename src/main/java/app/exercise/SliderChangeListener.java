/*
 * One value-change listener serves AddExerciseFragment (type 0) and AddProductFragment (type 1).
 * On a user drag it truncates the float value to an int, writes it into the owner's amount text
 * and refreshes the owner's figures with updateTotals or showNutrients.
 */
package app.exercise;

import android.widget.TextView;

import app.nutrition.AddProductFragment;
import app.slider.ValueChangeListener;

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
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        switch (type) {
            case 0: {
                AddExerciseFragment fragment = (AddExerciseFragment) this.owner;
                // Nothing changes unless the user moved the slider.
                if (fromUser) {
                    TextView amountInput = fragment.amountInput;
                    // The cast truncates toward zero, so 12.9 becomes 12.
                    int amount = (int) value;
                    amountInput.setText(String.valueOf(amount));
                    fragment.updateTotals(amount);
                }
                return;
            }
            default: {
                AddProductFragment fragment = (AddProductFragment) this.owner;
                if (fromUser) {
                    TextView amountInput = fragment.amountText;
                    int amount = (int) value;
                    amountInput.setText(String.valueOf(amount));
                    // showNutrients gets the same truncated amount that was just written into the
                    // text.
                    fragment.showNutrients(amount);
                }
                return;
            }
        }
    }
}
