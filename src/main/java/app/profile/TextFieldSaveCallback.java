/*
 * Follows one request that saves a text field. Progress is shown when the request starts and
 * hidden on failure, and on success the profile passed in is put into the editor's profile store.
 */
package app.profile;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

import ui.ProgressIndicator;

import app.user.ProfileData;

public class TextFieldSaveCallback extends ResponseCallback {
    public final TextFieldEditor editor;
    public final ProgressIndicator progress;
    public final ProfileData profile;

    public TextFieldSaveCallback(TextFieldEditor editor,
                                 Context context,
                                 ProgressIndicator progress,
                                 ProfileData profile) {
        super(context);
        this.editor = editor;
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
     * Nothing else here writes the store, so only a successful response stores the profile.
     */
    @Override
    public void onSuccess(Context context, JsonObject response) {
        editor.profileStore.setProfile(profile);
    }
}
