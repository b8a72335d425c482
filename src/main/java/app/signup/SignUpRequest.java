/*
 * Carries the sign-up data (mode, social account, profile, date) on a BaseRequest. execute only
 * calls send, so path, params and callback must be set first.
 */
package app.signup;

import android.content.Context;

import app.device.BaseRequest;

/**
 * Sends the sign-up of a new user (/signup/complete); the caller sets path, params and callback.
 */
public final class SignUpRequest extends BaseRequest {

    public final int mode;

    public Object socialAccount;

    public Object profile;

    public String date;

    public SignUpRequest(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    public void execute() {
        send();
    }
}
