package app.profile;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

import app.user.ProfileData;

/**
 * Callback for saving the birthday. Saving progress shows on start and is hidden on failure.
 */
public class BirthdaySaveCallback extends ResponseCallback {
    public final BirthdayPickerListener picker;
    public final ProgressIndicator progressHolder;
    public final ProfileData profile;

    public BirthdaySaveCallback(BirthdayPickerListener picker,
                                Context context,
                                ProgressIndicator progressHolder,
                                ProfileData profile) {
        super(context);
        this.picker = picker;
        this.progressHolder = progressHolder;
        this.profile = profile;
    }

    @Override
    public void onStart(Context context) {
        progressHolder.showProgress();
    }

    @Override
    public void onFailure(Context context) {
        progressHolder.hideProgress();
    }

    @Override
    public void onSuccess(Context context, JsonObject response) {
        // The new profile reaches the picker's store only after a successful save.
        picker.profileStore.setProfile(profile);
    }
}
