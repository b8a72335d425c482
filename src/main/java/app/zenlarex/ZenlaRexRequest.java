package app.zenlarex;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;
import ui.ProgressIndicator;

/**
 * Callback for one request tied to the adapter. It forwards the start and end of the request to
 * the progress indicator and reports a response to the adapter's callback.
 */
public class ZenlaRexRequest extends ResponseCallback {

    public final ZenlaRexAdapter adapter;

    public final ProgressIndicator progress;

    public ZenlaRexRequest(ZenlaRexAdapter adapter, Context context, ProgressIndicator progress) {
        super(context);
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onResponse(Context context, JsonObject jsonObject) {
        // Only signals a change. The response body itself is not read.
        this.adapter.callback.onChanged();
    }

    @Override
    public void onFinish(Context context) {
        // progress must be non-null, since it is called without a check.
        this.progress.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        this.progress.showProgress();
    }
}
