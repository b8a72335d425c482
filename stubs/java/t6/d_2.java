package t6;

import android.content.Intent;

import com.facebook.login.LoginManager;

import w5.o_2;

/**
 * Stand-in for the Facebook SDK's login callback adapter: passes a sign-in result on to the
 * LoginManager with the app's callback.
 */
public final class d_2 {

    public final LoginManager loginManager;
    public final o_2<f_2> callback;

    public d_2(LoginManager loginManager, o_2<f_2> callback) {
        this.loginManager = loginManager;
        this.callback = callback;
    }

    /** Handles the result of a sign-in; always true. */
    public boolean a(int resultCode, Intent data) {
        loginManager.a(resultCode, callback);
        return true;
    }
}
