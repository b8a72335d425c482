package rc;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the VK SDK's key-value storage, over the running application's preferences.
 */
public final class o_2 {

    private SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("com.vk.api.sdk", Context.MODE_PRIVATE);
    }

    /** The stored value, or null. */
    public String a(String key) {
        return preferences().getString(key, null);
    }

    /** putOrRemove: stores the value, or removes the key when it is null. */
    public void b(String key, String value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, value).apply();
        }
    }
}
