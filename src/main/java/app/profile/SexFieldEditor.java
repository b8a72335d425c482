/*
 * Choice editor for the profile's sex.
 */
package app.profile;

import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import app.dashboard.ProfileViewHolder;

import app.user.ProfileData;

public final class SexFieldEditor extends ChoiceFieldEditor {
    public SexFieldEditor(Context context, ProfileViewHolder profileStore, TextView valueView) {
        super(context, profileStore, valueView);
        // Keys from ProfileData.sexKeys and labels from the sexMap array resource must line up by
        // index, with no fewer keys than labels.
        String[] keys = ProfileData.sexKeys;
        String[] labels = context.getResources().getStringArray(R.array.sexMap);
        this.keys = keys;
        this.labels = labels;
        title = context.getResources().getString(R.string.title_settings_profile_sex);
    }
}
