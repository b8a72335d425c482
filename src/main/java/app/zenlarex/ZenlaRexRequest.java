package app.zenlarex;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;
import ui.ProgressIndicator;

/**
 * Callback for one request tied to the adapter. It forwards the start and end of the request to
 * the listener and reports a response to the adapter's callback.
 */
public class ZenlaRexRequest extends ResponseCallback {

    public final ZenlaRexAdapter adapter;

    public final ProgressIndicator listener;

    public ZenlaRexRequest(ZenlaRexAdapter adapter, Context context, ProgressIndicator viewEventListener) {
        super(context);
        this.adapter = adapter;
        this.listener = viewEventListener;
    }

    @Override
    public void onResponse(Context context, JsonObject jsonObject) {
        // Only signals a change. The response body itself is not read.
        this.adapter.callback.onChanged();
    }

    @Override
    public void onFinish(Context context) {
        // Listener must be non-null, since it is called without a check.
        this.listener.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        this.listener.showProgress();
    }
}
