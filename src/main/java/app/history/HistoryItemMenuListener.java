/*
 * Handles the popup menu of an exercise history row. Edit opens a dialog whose slider sets a new
 * amount and whose text shows the amount and energy, confirmed through DialogConfirmListener.
 * Delete opens a confirmation whose positive button is a DialogClickListener for the entry. Both
 * reuse the row's progress indicator, and any other menu item is ignored but still reported as
 * handled.
 */
package app.history;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.q0_2;

import app.fragment.DismissClickListener;
import app.json.Exercise;
import app.util.AppUtils;
import com.selrerio.app.android.R;
import com.google.android.material.slider.Slider;

import ui.ProgressIndicator;
import app.alert.AlertDialogBuilder;
import app.exercise.ExerciseEntry;

public final class HistoryItemMenuListener implements q0_2.a_2 {

    public final app.history.ExerciseHistoryAdapter owner;
    public final LayoutInflater inflater;
    public final View anchor;
    public final ExerciseEntry history;
    public final ProgressIndicator progress;

    public HistoryItemMenuListener(final ExerciseHistoryAdapter owner, final LayoutInflater inflater, final View anchor,
                                   final ExerciseEntry history, final ProgressIndicator progress) {
        this.owner = owner;
        this.inflater = inflater;
        this.anchor = anchor;
        this.history = history;
        this.progress = progress;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        final app.history.ExerciseHistoryAdapter self = owner;
        final LayoutInflater inflater = this.inflater;
        final View anchor = this.anchor;
        final ExerciseEntry history = this.history;
        final ProgressIndicator progress = this.progress;
        final int itemId = item.getItemId();
        final AlertDialogBuilder builder;

        if (itemId == R.id.action_edit_history_item) {
            // The view is inflated against the anchor's parent for layout params but not attached,
            // since the dialog takes it as its content.
            final View dialogView = inflater.inflate(R.layout.dialog_history_item_edit, (ViewGroup) anchor.getParent(), false);
            final TextView title = dialogView.findViewById(R.id.dialogHistoryItemEditTitle);
            final TextView contains = dialogView.findViewById(R.id.dialogHistoryItemEditContains);
            final Slider amountSlider = dialogView.findViewById(R.id.dialogHistoryItemEditAmountSlider);

            title.setText(history.exercise.name);

            final Exercise exercise = history.exercise;
            final float amount = history.amount;

            final StringBuilder containsText = new StringBuilder();
            containsText.append("Количество: ");
            containsText.append(AppUtils.formatDecimalWithUnit(String.valueOf(history.amount), self.context.getString(R.string.text_minute)));
            containsText.append("\nЭнерг. ценность: ");
            // Energy is the exercise's rate times its factor times the amount in minutes.
            containsText.append(AppUtils.formatKcal(self.context, String.valueOf(exercise.rate * exercise.factor * amount)));
            containsText.append("\n");

            contains.setText(containsText.toString());

            amountSlider.setValueFrom(0.0F);

            // Upper bound: the next hundred above twice the amount, at most 1000
            final float doubledAmount = history.amount * 2;
            float valueTo;

            // For amount 130, doubling gives 260 and floor(2.6) + 1 = 3, so the bound is 300. A
            // doubled value of exactly 200 also gives 300, and an amount of 40 gets the minimum of
            // 100.
            if (doubledAmount > 100.0F) {
                valueTo = (float) (Math.floor(doubledAmount / 100.0F) + 1.0) * 100.0F;
            } else {
                valueTo = 100.0F;
            }

            if (valueTo > 1000.0F) {
                valueTo = 1000.0F;
            }

            // The step is 5 per hundred of range, capped at 25: a bound of 100 gives 5, 300 gives
            // 15, and 1000 gives 50, capped to 25.
            float stepSize = (float) Math.floor(valueTo / 100.0F) * 5.0F;

            if (stepSize > 25.0F) {
                stepSize = 25.0F;
            }

            // The start value is floored to a multiple of the step, as Slider expects, so amount
            // 130 with step 15 gives 8 × 15 = 120.
            final float value = (float) (Math.floor(history.amount / stepSize) * stepSize);

            amountSlider.setValueTo(valueTo);
            amountSlider.setStepSize(stepSize);
            amountSlider.setValue(value);

            // Listener updates the TextView as the Slider moves
            final SliderChangeListener amountListener = new SliderChangeListener(self, contains, history);
            amountSlider.addOnChangeListener(amountListener);

            builder = new AlertDialogBuilder(anchor.getContext(), 0);

            builder.setView(dialogView);
            // The confirm listener reads the slider when pressed, and the negative button only
            // dismisses.
            builder.setPositiveButton(R.string.dialog_text_edit, new DialogConfirmListener(self, anchor, history, amountSlider, progress));
            builder.setNegativeButton(R.string.dialog_text_cancel, DismissListener.CANCEL_AMOUNT_EDIT);
            builder.setCancelable(true);
        } else if (itemId == R.id.action_delete_history_item) {
            final String message = String.format(anchor.getContext().getString(R.string.popup_delete_exercise_item_message),
                    history.exercise.name);

            builder = new AlertDialogBuilder(anchor.getContext(), 0);

            builder.setTitle(R.string.popup_delete_exercise_item_title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.dialog_text_delete, new DialogClickListener(self, history, progress));
            builder.setNegativeButton(R.string.dialog_text_cancel, DismissClickListener.DISMISS_1);
            builder.setIcon(R.drawable.ic_dialog_alert);
            builder.setCancelable(true);
        } else {
            // Unknown items build no dialog but return true, consuming the click.
            return true;
        }

        builder.show();
        return true;
    }
}
