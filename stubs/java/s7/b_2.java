package s7;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for Play services' GoogleSignInClient.
 */
public final class b_2 {

    /** Context. */
    public final Context a;
    /** Sign-in options. */
    public final GoogleSignInOptions d;

    public b_2(Activity activity, GoogleSignInOptions options) {
        this.a = activity;
        this.d = options;
    }

    /** The sign-in implementation, 1-based: 4 is the plain in-app sign-in. */
    public int c() {
        return 4;
    }
}
