package s7;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Stand-in for Play services' GoogleSignIn: keeps the last signed-in account in the app's
 * preferences.
 */
public final class a_2 {

    private static final String PREFERENCES = "com.google.android.gms.signin";

    /** getLastSignedInAccount: the account of the last sign-in, or null before one. */
    public static GoogleSignInAccount a(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        return id == null ? null : new GoogleSignInAccount(id,
                preferences.getString("idToken", null), preferences.getString("email", null));
    }

    /** Keeps the account as the last signed-in one. */
    public static void store(GoogleSignInAccount account) {
        ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString("id", account.d)
                .putString("idToken", account.e)
                .putString("email", account.f)
                .apply();
    }
}
