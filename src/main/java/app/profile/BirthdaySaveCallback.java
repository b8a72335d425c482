/*
 * Follows one request that saves the birthday. The progress indicator is shown when the request
 * starts and hidden on failure, and on success the profile this callback was built with is put
 * into the picker's profile store.
 */
package app.profile;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

import app.user.ProfileData;

public class BirthdaySaveCallback extends ResponseCallback {
    public final BirthdayPickerListener picker;
    public final ProgressIndicator progress;
    public final ProfileData profile;

    public BirthdaySaveCallback(BirthdayPickerListener picker,
                                Context context,
                                ProgressIndicator progress,
                                ProfileData profile) {
        super(context);
        this.picker = picker;
        this.progress = progress;
        this.profile = profile;
    }

    @Override
    public void onStart(Context context) {
        progress.showProgress();
    }

    @Override
    public void onFailure(Context context) {
        progress.hideProgress();
    }

    /**
     * Only this method writes the store, so onStart and onFailure leave it untouched.
     */
    @Override
    public void onSuccess(Context context, JsonObject response) {
        picker.profileStore.setProfile(profile);
    }
}
