/*
 * Ties the add-to-favourites request to the fragment's progress indicator and toggle. It overrides
 * the ResponseCallback role methods directly, which bypasses their alias methods.
 */
package app.exercise;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

/**
 * Follows the request that adds the exercise to the favourites when the toggle is checked. A
 * failed request unchecks it again, and isPressed stops that from sending another request.
 */
public class FavoriteAddCallback extends ResponseCallback {
    public final AddExerciseFragment fragment;

    public FavoriteAddCallback(AddExerciseFragment addExerciseFragment, Context context) {
        super(context);
        this.fragment = addExerciseFragment;
    }

    @Override
    public void onFailure(Context context, JsonObject jsonObject) {
        // Runs after onFinish has hidden the progress. Transport, HTTP and parse errors go to
        // onError instead and leave the toggle checked.
        this.fragment.favoriteToggle.setChecked(false);
    }

    @Override
    public void onFinish(Context context) {
        this.fragment.progress.hideProgress();
    }

    @Override
    public void onStart(Context context) {
        this.fragment.progress.showProgress();
    }

    /**
     * Left empty because the toggle is already checked; overriding also stops the success aliases
     * from running.
     */
    @Override
    public void onSuccess(Context context, JsonObject jsonObject) {
    }
}
