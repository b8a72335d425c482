package app.history;

import android.content.Context;

import com.google.gson.JsonObject;

import ui.ProgressIndicator;
import app.device.ResponseCallback;

/**
 * After an action, a response makes the owning list reload, while success and failure are passed
 * on to the sheet holder.
 */
public class HistoryReloadCallback extends ResponseCallback {
    public final ExerciseHistoryAdapter adapter;
    public final ProgressIndicator sheet;

    @Override
    public void onResponse(Context c, JsonObject reply) {
        adapter.owner.onChanged();
    }

    public HistoryReloadCallback(ExerciseHistoryAdapter adapter, Context context, ProgressIndicator sheet) {
        super(context);
        this.adapter = adapter;
        this.sheet = sheet;
    }

    @Override
    public void onSuccess(Context c) {
        this.sheet.showProgress();
    }

    @Override
    public void onFailure(Context c) {
        this.sheet.hideProgress();
    }

}
