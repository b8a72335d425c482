/*
 * Ties one request to a progress indicator and an adapter's owner: onStart shows progress, onError
 * hides it, and onSuccess calls onChanged on the owner held by the adapter's owner field.
 */
package app.favourites;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

/**
 * Shows progress while a request runs and hides it on error. On success it asks the owner's
 * refresher to reload.
 */
public class FavouriteExercisesCallback extends ResponseCallback {

    public final FavouriteExercisesAdapter owner;

    public final ProgressIndicator progress;

    public FavouriteExercisesCallback(final FavouriteExercisesAdapter owner, Context context, ProgressIndicator progress) {
        super(context);
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void onStart(final Context activity) {
        this.progress.showProgress();
    }

    @Override
    public void onError(final Context activity) {

        this.progress.hideProgress();

    }

    @Override
    public void onSuccess(final Context activity, final JsonObject result) {
        // Success never hides the indicator here; the only step is the onChanged call on the
        // adapter's owner.
        this.owner.owner.onChanged();
    }

}
