package com.facebook.login;

import android.app.Activity;

import java.util.UUID;

import t6.f_2;
import w5.b_2;
import w5.f0_2;
import w5.o_2;
import w5.u_2;

/**
 * Stand-in for the Facebook SDK's LoginManager: a sign-in hands back one local account.
 */
public final class LoginManager {

    /** Id of the local account every sign-in hands back. */
    public static final String LOCAL_USER_ID = "100000000000001";

    /**
     * Ends a sign-in: on RESULT_OK stores the local account's profile and a new token as the current
     * session and reports success, otherwise reports a cancel.
     */
    public void a(int resultCode, o_2<f_2> callback) {
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
            return;
        }
        u_2.preferences().edit()
                .putString(b_2.KEY_TOKEN, "fb-" + UUID.randomUUID())
                .putString(f0_2.KEY_ID, LOCAL_USER_ID)
                .apply();
        callback.onSuccess(new f_2());
    }
}
