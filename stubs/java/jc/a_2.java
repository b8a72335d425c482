package jc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for secure-preferences' SecurePreferences: keys and values are kept as given (no
 * hashing or encryption) in the named preferences file.
 */
public class a_2 {

    public final SharedPreferences preferences;

    /** The password is not used here. */
    public a_2(Context context, String password, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public b_2 edit() {
        return new b_2(preferences.edit());
    }

    /**
     * Stand-in for SecurePreferences.Editor; write through the inner editor a.
     */
    public static class b_2 {

        /** The inner editor. */
        public final SharedPreferences.Editor a;

        public b_2(SharedPreferences.Editor editor) {
            this.a = editor;
        }

        /**
         * Unlike SecurePreferences.Editor, this editor has no apply or commit, so changes are
         * saved only once the inner editor a is applied or committed.
         */
        public b_2 putString(String key, String value) {
            a.putString(key, value);
            return this;
        }

        public b_2 putBoolean(String key, boolean value) {
            a.putBoolean(key, value);
            return this;
        }
    }
}
