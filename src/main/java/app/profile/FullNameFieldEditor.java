/*
 * Edits the profile's full name as a text field, titled with the full-name string.
 */
package app.profile;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import app.dashboard.ProfileViewHolder;

import app.user.ProfileData;

public final class FullNameFieldEditor extends TextFieldEditor {
    public FullNameFieldEditor(Context context, ProfileViewHolder profileStore, TextView valueView) {
        super(context, profileStore, valueView);
        title = context.getResources().getString(R.string.title_settings_profile_fullname);
    }

    /**
     * Sets fullName on the profile from the store and returns that same object.
     */
    @Override
    public ProfileData buildProfile(String value) {
        ProfileData profile = this.profileStore.getProfile();
        profile.fullName = value;
        return profile;
    }
}
