/*
 * Handles the two actions of a nutrition history entry's popup menu by building and showing an
 * alert dialog. The edit action inflates a form with the entry's product, its amount and its
 * nutrients scaled to that amount, plus a slider whose range and step follow from the amount. A
 * SliderChangeListener and a DialogConfirmListener are wired to that slider. The delete action
 * asks for confirmation and passes the adapter, entry and progress to a DialogClickListener. All
 * state is fixed at construction.
 */
package app.history2;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.selrerio.app.android.R;
import com.google.android.material.slider.Slider;

import app.alert.AlertDialogBuilder;
import app.diary.HistoryItem;
import app.history.DialogClickListener;
import app.history.DialogConfirmListener;
import app.history.GramsAppender;
import app.history.SliderChangeListener;
import app.fragment.DismissClickListener;
import app.meal.MealType;
import ui.ProgressIndicator;
import app.util.AppUtils;

public final class HistoryMenuClickListener implements PopupMenu.OnMenuItemClickListener {
  public final NutritionHistoryAdapter historyAdapter;
  public final LayoutInflater inflater;
  public final View anchorView;
  public final HistoryItem historyItem;
  public final ProgressIndicator progress;
  public final int iconRes;

  public HistoryMenuClickListener(NutritionHistoryAdapter historyAdapter, LayoutInflater inflater, View anchorView, HistoryItem historyItem, ProgressIndicator progress, int iconRes) {
    this.historyAdapter = historyAdapter;
    this.inflater = inflater;
    this.anchorView = anchorView;
    this.historyItem = historyItem;
    this.progress = progress;
    this.iconRes = iconRes;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    final AlertDialogBuilder dialogBuilder;
    View anchorView = this.anchorView;
    HistoryItem historyItem = this.historyItem;
    NutritionHistoryAdapter adapter = this.historyAdapter;
    LayoutInflater inflater = this.inflater;
    ProgressIndicator progress = this.progress;
    int iconRes;
    iconRes = this.iconRes;
    switch (item.getItemId()) {
      case R.id.action_edit_history_item:
        // Inflating against the anchor's parent gives the form its layout parameters, while false
        // leaves attaching it to the dialog.
        final View dialogView = inflater.inflate(R.layout.dialog_history_item_edit,
            (ViewGroup) anchorView.getParent(), false);

        final TextView editTitle = dialogView.findViewById(R.id.dialogHistoryItemEditTitle);
        final TextView editContains = dialogView.findViewById(R.id.dialogHistoryItemEditContains);
        final Slider editSlider = dialogView.findViewById(R.id.dialogHistoryItemEditAmountSlider);

        editTitle.setText(historyItem.product.title);
        // Dividing by 100 scales each product figure as a per-100 value: an amount of 250 gives
        // 2.5, turning 80 kcal into 200.
        final Float amountFactor = historyItem.amount / 100.f;
        final StringBuilder contains = new StringBuilder("Количество: ");
        contains.append(AppUtils.formatGram(historyAdapter.context, String.valueOf(historyItem.amount)));
        contains.append("\nБелки: ");
        GramsAppender.appendGrams(amountFactor, historyItem.product.proteins, historyAdapter.context, contains, "\nЖиры: ");
        GramsAppender.appendGrams(amountFactor, historyItem.product.fats, historyAdapter.context, contains, "\nУглеводы: ");
        GramsAppender.appendGrams(amountFactor, historyItem.product.carbohydrates, historyAdapter.context, contains, "\nЭнерг. ценность: ");
        editContains.setText(contains.append(AppUtils.formatKcal(historyAdapter.context, String.valueOf(amountFactor * historyItem.product.kcal))).append("\n").toString());

        // A meal code that names no meal gives the dialog no title.
        final MealType mealType = MealType.fromCode(historyItem.mealTypeCode);
        final String mealTitle = mealType != null ? this.historyAdapter.context.getString(mealType.nameRes) : null;

        //intervals:
        editSlider.setValueFrom(0);
        // The slider's top is twice the amount, raised to 500 or to the next multiple of 500 above
        // it, then capped at 2000: 300 gives 600, floor(1.2)+1 = 2, so 1000; 100 gives 500; 1500
        // gives 3000, rounded up to 3500 and capped to 2000.
        float valueTo = historyItem.amount * 2;
        if (valueTo > 500) {
          valueTo = ((float) Math.floor(valueTo / 500) + 1) * 500;
        } else {
          valueTo = 500;
        }
        if (valueTo > 2000) valueTo = 2000;
        // The step grows by 25 for each 500 of range, so a range of 500 gives 25, 1000 gives 50
        // and 2000 gives 100.
        float stepSize = ((float) Math.floor(valueTo / 500)) * 25.f;
        if (stepSize > 100) stepSize = 100.f;

        // Rounding the amount down to a multiple of the step keeps the value on the slider's grid:
        // an amount of 130 with step 25 gives 125.
        float initialValue = (float) (Math.floor(historyItem.amount / stepSize) * stepSize);
        // the slider rejects a value above its upper bound
        if (initialValue > valueTo) initialValue = valueTo;
        editSlider.setValueTo(valueTo);
        editSlider.setStepSize(stepSize);
        editSlider.setValue(initialValue);

        // The listener gets the same contains view and entry that the text above was built from.
        editSlider.addOnChangeListener(new SliderChangeListener(historyAdapter, editContains, historyItem));

        dialogBuilder = new AlertDialogBuilder(anchorView.getContext(), 0);

        dialogBuilder.P.r = dialogView;
        dialogBuilder.P.e = mealTitle;

        dialogBuilder.setPositiveButton(R.string.dialog_text_edit, new DialogConfirmListener(adapter, anchorView, historyItem, editSlider, progress));

        dialogBuilder.setNegativeButton(R.string.dialog_text_cancel, DismissClickListener.DISMISS_3);
        // The edit dialog uses the icon passed in at construction, where the delete dialog below
        // sets a fixed alert drawable in the same field.
        dialogBuilder.P.c = iconRes;
        dialogBuilder.P.n = true;
        break;
      case R.id.action_delete_history_item:
        final String message;
        // String.format fills the template's placeholder with the product title.
        message = String.format(anchorView.getContext().getString(R.string.popup_delete_nutrition_item_message), historyItem.product.title);

        dialogBuilder = new AlertDialogBuilder(anchorView.getContext(), 0);
        dialogBuilder.setTitle(R.string.popup_delete_nutrition_item_title);

        dialogBuilder.P.g = message;

        dialogBuilder.setPositiveButton(R.string.dialog_text_delete, new DialogClickListener(adapter, historyItem, progress));

        dialogBuilder.setNegativeButton(R.string.dialog_text_cancel, DismissClickListener.DISMISS_4);
        dialogBuilder.P.c = R.drawable.ic_dialog_alert;
        dialogBuilder.P.n = true;
        break;
      // Other menu ids are still reported as handled, but no dialog is built or shown.
      default:
        return true;
    }
    // Reached only from the two cases above, each of which assigns the builder before breaking.
    dialogBuilder.show();

    return true;
  }
}
