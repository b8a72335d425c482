/*
 * Looks up the profile screen's five value views once. bind then stores a ProfileData and writes
 * each field into its view as readable text plus a raw tag. getProfile builds a copy from the
 * stored profile, so it must follow at least one bind, and setProfile is just bind again.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.selrerio.app.android.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

import app.user.ProfileData;

/**
 * Holds the loaded profile and shows it in the profile screen's value views: each view's text is
 * the readable value and its tag the raw one, which the editors read.
 */
public final class ProfileViewHolder {
    public final Context context;
    public ProfileData profile;
    public final TextView sexView;
    public final TextView birthdayView;
    public final TextView cityView;
    public final TextView fullNameView;
    public final TextView emailView;

    /** The context must be the activity showing the profile screen. */
    public ProfileViewHolder(Context context) {
        this.context = context;
        // A context that is not an Activity makes this cast throw.
        Activity activity = (Activity) context;
        sexView = activity.findViewById(R.id.value_profile_sex);
        birthdayView = activity.findViewById(R.id.value_profile_birthday);
        cityView = activity.findViewById(R.id.value_profile_city);
        fullNameView = activity.findViewById(R.id.value_profile_fullname);
        emailView = activity.findViewById(R.id.value_profile_email);
    }

    /** Keeps profile and shows it. */
    public void bind(ProfileData profile) {
        this.profile = profile;
        // indexOf gives -1 for a null or unknown sex, which shows empty text. A match picks the
        // label at the same index, so sexKeys and the sexMap array must share order.
        int sex = Arrays.asList(ProfileData.sexKeys).indexOf(profile.sex);
        String[] sexLabels = context.getResources().getStringArray(R.array.sexMap);
        sexView.setText(sex >= 0 ? sexLabels[sex] : "");
        sexView.setTag(profile.sex);
        String birthday = profile.birthday;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Parsing and formatting both in GMT keeps the day fixed: "1990-05-03" stays 3 May
            // 1990 in the default locale's long form, whatever the device time zone.
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            DateFormat shown = DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault());
            shown.setTimeZone(TimeZone.getTimeZone("GMT"));
            birthday = shown.format(format.parse(profile.birthday));
        } catch (Exception e) {
            // no date or not a date: shown as it came
        }
        birthdayView.setText(birthday);
        birthdayView.setTag(profile.birthday);
        cityView.setText(profile.city);
        cityView.setTag(profile.city);
        fullNameView.setText(profile.fullName);
        fullNameView.setTag(profile.fullName);
        emailView.setText(profile.email);
        emailView.setTag(profile.email);
    }

    /** A copy of the profile, for an editor to change and save; the shown one stays as it is. */
    public ProfileData getProfile() {
        // emailEnabled is carried into the copy, though no view shows it.
        return new ProfileData(profile.sex, profile.birthday, profile.city, profile.fullName, profile.email,
                profile.emailEnabled);
    }

    /** Keeps the saved profile and shows it. */
    public void setProfile(ProfileData profile) {
        bind(profile);
    }
}
