package w5;

import android.content.SharedPreferences;

/**
 * Stand-in for the Facebook SDK's ProfileTracker: told whenever the current profile changes. It
 * tracks from its creation on.
 */
public abstract class i0_2 {

    private f0_2 currentProfile = f0_2.a();

    /** Kept here because the preferences hold their listeners weakly. */
    private final SharedPreferences.OnSharedPreferenceChangeListener listener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
                    if (f0_2.KEY_ID.equals(key)) {
                        f0_2 oldProfile = currentProfile;
                        currentProfile = f0_2.a();
                        onCurrentProfileChanged(oldProfile, currentProfile);
                    }
                }
            };

    public i0_2() {
        u_2.preferences().registerOnSharedPreferenceChangeListener(listener);
    }

    /** Called with the profile before and after the change. */
    public abstract void onCurrentProfileChanged(f0_2 oldProfile, f0_2 currentProfile);
}
