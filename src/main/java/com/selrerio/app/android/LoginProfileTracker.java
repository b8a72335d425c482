/*
 * Tells the login screen's handler once a profile becomes current; a change to no profile (null)
 * is ignored, so the handler is called only for a loaded profile.
 */
package com.selrerio.app.android;

import w5.f0_2;
import w5.i0_2;

public class LoginProfileTracker extends i0_2 {

    /**
     * Set once in the constructor; the field is final.
     */
    public final LoginActivity.LoginHandler loginHost;

    public LoginProfileTracker(LoginActivity.LoginHandler loginHost) {

        super();

        this.loginHost = loginHost;
    }

    /**
     * A loaded Facebook profile lets the login screen run its sign-up check.
     */
    @Override
    public void onCurrentProfileChanged(f0_2 oldProfile, f0_2 currentProfile) {
        if (currentProfile != null) {
            loginHost.onProfileLoaded();
        }
    }
}
