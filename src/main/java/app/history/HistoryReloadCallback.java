package app.history;

import android.content.Context;

import com.google.gson.JsonObject;

import ui.ProgressIndicator;
import app.device.ResponseCallback;

/**
 * After an action, a response makes the owning list reload, while success and failure are passed
 * on to the progress indicator.
 */
public class HistoryReloadCallback extends ResponseCallback {
    public final ExerciseHistoryAdapter adapter;
    public final ProgressIndicator progress;

    @Override
    public void onResponse(Context c, JsonObject reply) {
        adapter.owner.onChanged();
    }

    public HistoryReloadCallback(ExerciseHistoryAdapter adapter, Context context, ProgressIndicator progress) {
        super(context);
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onSuccess(Context c) {
        this.progress.showProgress();
    }

    @Override
    public void onFailure(Context c) {
        this.progress.hideProgress();
    }

}
