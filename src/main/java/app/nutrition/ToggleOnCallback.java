/*
 * Response callback that shows AddProductFragment's progress on start and hides it on finish.
 * Success changes nothing, and failure sets favouriteToggle checked.
 */
package app.nutrition;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

public class ToggleOnCallback extends ResponseCallback {
    public final AddProductFragment fragment;

    @Override
    public void onFinish(Context context) {
        fragment.progress.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        fragment.progress.showProgress();
    }

    public ToggleOnCallback(AddProductFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Context context, JsonObject result) {
    }

    @Override
    public void onFailure(Context context, JsonObject result) {
        // Checks the toggle whatever state it was in.
        fragment.favouriteToggle.setChecked(true);
    }
}
