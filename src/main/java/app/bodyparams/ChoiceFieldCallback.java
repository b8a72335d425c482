/*
 * Tracks one save request for a list-choice field. The progress indicator is shown when the
 * request starts and hidden on error. On success, the BodyParams given at construction is bound to
 * the field's form through its store.
 */
package app.bodyparams;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

import body.BodyParams;

public class ChoiceFieldCallback extends ResponseCallback {

    public final ChoiceField field;

    public final ProgressIndicator progress;

    /**
     * Snapshot that is bound to the form only once the request succeeds.
     */
    public final BodyParams value;

    public ChoiceFieldCallback(final ChoiceField field,
                               final Context ctx,
                               final ProgressIndicator progress,
                               final BodyParams value) {
        super(ctx);
        this.field = field;
        this.progress = progress;
        this.value = value;
    }

    @Override
    public void onStart(final Context ctx) {
        this.progress.showProgress();
    }

    @Override
    public void onError(final Context ctx) {
        this.progress.hideProgress();
    }

    @Override
    public void onSuccess(final Context ctx, final JsonObject result) {
        this.field.store.bind(this.value);
    }

}
