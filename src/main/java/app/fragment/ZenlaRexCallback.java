package app.fragment;

import app.device.ResponseCallback;

import android.content.Context;

import com.google.gson.JsonObject;

/**
 * Drives the owning fragment's loading indicator and reloads its water list on success.
 */
public class ZenlaRexCallback extends ResponseCallback {
    public final ZenlaRexFragment.DrinkWareClickListener hostData;

    @Override
    public void showLoading(Context context) {
        hostData.owner.themeHelper.showLoading();
    }

    @Override
    public void hideLoading(Context context) {
        hostData.owner.themeHelper.hideLoading();
    }

    public ZenlaRexCallback(ZenlaRexFragment.DrinkWareClickListener hostData, Context context) {
        super(context);
        this.hostData = hostData;
    }

    @Override
    public void onSuccess(Context context, JsonObject response) {
        hostData.owner.waterListView.load();
    }
}
