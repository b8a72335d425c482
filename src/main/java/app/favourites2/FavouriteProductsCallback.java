/*
 * Links a favourites request to a progress indicator and an adapter: onStart shows the indicator,
 * onFailure hides it, and onSuccess hands control to adapter.owner.onChanged.
 */
package app.favourites2;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

/**
 * Callback for a favourites request. It shows progress on start and hides it on failure. On
 * success the adapter's loader reloads the list.
 */
public class FavouriteProductsCallback extends ResponseCallback {
    public final FavouriteProductsAdapter adapter;
    public final ProgressIndicator progress;

    public FavouriteProductsCallback(FavouriteProductsAdapter adapter, Context context, ProgressIndicator progress) {
        super(context);
        this.adapter = adapter;
        this.progress = progress;
    }

    @Override
    public void onStart(Context context) {
        progress.showProgress();
    }

    @Override
    public void onFailure(Context context) {
        progress.hideProgress();
    }

    @Override
    public void onSuccess(Context context, JsonObject response) {
        // The indicator stays shown on success; the only step taken is the onChanged call on the
        // adapter's owner.
        adapter.owner.onChanged();
    }
}
