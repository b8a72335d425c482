package app.history2;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;
import ui.ContextHolder;

/**
 * Callback for a nutrition change request. On success it reloads the history list, on failure it
 * shows an error, and on finish it closes the progress dialog.
 */
public class NutritionCallback extends ResponseCallback {
  public final NutritionHistoryAdapter historyAdapter;
  public final ContextHolder dialogHelper;

  public NutritionCallback(NutritionHistoryAdapter historyAdapter, Context c, ContextHolder dialogHelper) {
    super(c);

    this.historyAdapter = historyAdapter;
    this.dialogHelper = dialogHelper;
  }

  @Override
  public void onStart(final Context context) {
    dialogHelper.showFailure();
  }

  @Override
  public void onFinish(final Context context) {
    dialogHelper.dismiss();
  }

  @Override
  public void onSuccess(Context context, JsonObject data) {
    this.historyAdapter.owner.onChanged();
  }
}
