/*
 * Runs a settings lookup for an application id, then posts the result to the login button's
 * activity UI thread. There the button receives the settings message only if settings exist, are
 * enabled and the button is visible. Every stage first asks CrashGuard whether to skip, and routes
 * any throwable to CrashGuard instead of letting it escape.
 */
package app.login;

import android.view.View;

import com.facebook.internal.b_2;
import com.facebook.login.widget.LoginButton;

import app.crash.CrashGuard;
import app.settings.AppSettings;

/**
 * Looks up the settings for the given id, then on the UI thread hands the
 * settings message to the button when enabled and the button is visible.
 */
public class TokenFetchTask implements Runnable {
    public final LoginButton button;
    public final String applicationId;

    public TokenFetchTask(final LoginButton button, String applicationId) {
        this.button = button;
        this.applicationId = applicationId;
    }

    @Override
    public void run() {
        // Skips all work when CrashGuard reports this task as crashing.
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            final AppSettings settings = b_2.f(this.applicationId, false);
            // The lookup result is captured as a final local so the UI-thread runnable can read
            // it; the visibility check runs there, at display time.
            button.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CrashGuard.isCrashing(this)) {
                        return;
                    }
                    try {
                        LoginButton loginButton = TokenFetchTask.this.button;
                        if (!CrashGuard.isCrashing(loginButton) && settings != null) {
                            try {
                                if (settings.enabled && loginButton.getVisibility() == View.VISIBLE) {
                                    loginButton.i(settings.message);
                                }
                            } catch (Throwable th) {
                                CrashGuard.handleThrowable(th, loginButton);
                            }
                        }
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, this);
                    }
                }
            });
        } catch (Throwable th) {
            CrashGuard.handleThrowable(th, this);
        }
    }
}
