/*
 * Switches a login provider's button and progress bar, or triggers auto-login, according to an
 * action code. Code 0 calls autologin only when the activity is not logged in. Codes 1, 3 and 5
 * hide the Google, Facebook and VK buttons and show their progress bars, and 2, 4 and the default
 * undo each in turn. LoginClickListener posts these in pairs, the undoing one 3000 ms after the
 * hiding one.
 */
package app.ui;

import android.view.View;

import com.selrerio.app.android.LoginActivity;

public final class LoginRunnable implements Runnable {
    public final int action;
    public final LoginActivity activity;

    @Override
    public void run() {
        switch (action) {
            case 0:
                if (!activity.isLoggedIn()) {
                    activity.autologin();
                }
                break;
            case 1:
                activity.loginButtonGoogleApp.setVisibility(View.GONE);
                activity.progressBarGoogle.setVisibility(View.VISIBLE);
                break;
            case 2:
                activity.loginButtonGoogleApp.setVisibility(View.VISIBLE);
                activity.progressBarGoogle.setVisibility(View.GONE);
                break;
            case 3:
                activity.loginButtonFacebookApp.setVisibility(View.GONE);
                activity.progressBarFacebook.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.loginButtonFacebookApp.setVisibility(View.VISIBLE);
                activity.progressBarFacebook.setVisibility(View.GONE);
                break;
            case 5:
                activity.loginButtonVkontakte.setVisibility(View.GONE);
                activity.progressBarVkontakte.setVisibility(View.VISIBLE);
                break;
            // The default covers 6, the code LoginClickListener posts to restore the VK button,
            // and also any unlisted value, negative ones included.
            default:
                activity.loginButtonVkontakte.setVisibility(View.VISIBLE);
                activity.progressBarVkontakte.setVisibility(View.GONE);
        }
    }

    public LoginRunnable(LoginActivity activity, int action) {
        this.action = action;

        switch (action) {
            default:
                this.activity = activity;
        }
    }
}
