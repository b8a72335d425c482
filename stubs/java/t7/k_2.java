package t7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

/**
 * Stand-in for Play services' sign-in helper: builds the sign-in Intent, which opens the sign-in
 * screen stand-in; it answers RESULT_OK with the extra "googleSignInAccount".
 */
public final class k_2 {

    /** Logger of the sign-in helper. */
    public static final b8.a_2 a = new b8.a_2("GoogleSignInCommon");

    /** The sign-in Intent, addressed to the sign-in screen. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        // Ignores the options; Play services passes them to the sign-in screen.
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setClass(context, SignInHubActivity.class);
    }
}
