package app.history2;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;
import ui.ProgressIndicator;

/**
 * Callback for a nutrition change request: on start it shows the progress, on success it reloads
 * through the adapter's loader, and on finish it hides the progress.
 */
public class NutritionRefreshCallback extends ResponseCallback {
  public final NutritionHistoryAdapter historyAdapter;
  public final ProgressIndicator progress;

  public NutritionRefreshCallback(NutritionHistoryAdapter historyAdapter, Context c, ProgressIndicator progress) {
    super(c);
    this.historyAdapter = historyAdapter;
    this.progress = progress;
  }

  @Override
  public void onStart(final Context context) {
    progress.showProgress();
  }

  @Override
  public void onFinish(final Context context) {
    progress.hideProgress();
  }

  @Override
  public void onSuccess(Context context, JsonObject data) {
    this.historyAdapter.owner.onChanged();
  }
}
