package t7;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Play services' sign-in helper: builds the sign-in Intent. The host answers it with
 * RESULT_OK and the extra "googleSignInAccount" (a GoogleSignInAccount).
 */
public final class k_2 {

    /** Logger of the sign-in helper. */
    public static final b8.a_2 a = new b8.a_2("GoogleSignInCommon");

    /** The sign-in Intent, addressed to this app. */
    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
