/*
 * Leaves the login screen once /signup/check has answered. With registered true, the reply's
 * token, header line and premium flag go into the app settings and the main screen opens.
 * Otherwise the social account from the checked request goes, as Gson JSON, to the completion
 * screen under SocialAccount.EXTRA. Both paths mark the callback completed before starting the
 * next screen and finishing the login activity.
 */
package listeners;

import android.content.Intent;

import app.model.LoginRequest;
import app.social.SocialAccount;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrerio.app.android.CompleteActivity;
import com.selrerio.app.android.LoginActivity;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.application.SelrerioApplication;

/**
 * Acts on the /signup/check reply: a known user's token, header line and premium flag are stored
 * and the main screen opens; a new user fills the sign-up form with the account that was checked.
 */
public final class SignUpResultRunnable implements Runnable {

    public final LoginActivity.SignUpCallback callback;

    public final JsonObject data;

    public SignUpResultRunnable(LoginActivity.SignUpCallback callback, JsonObject data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // The callback's context must be the LoginActivity, or this cast throws.
        LoginActivity activity = (LoginActivity) callback.context;
        Intent intent;
        // A reply without registered, or a registered reply without token, headerline or premium,
        // makes get return null, and the call throws.
        if (data.get("registered").getAsBoolean()) {
            jc.a_2.b_2 editor = SelrerioApplication.instance.getSettings().edit();
            editor.putString("app_authtoken", data.get("token").getAsString());
            editor.putString("app_header_line", data.get("headerline").getAsString());
            editor.putBoolean("app_premium", data.get("premium").getAsBoolean());
            editor.a.apply();
            intent = new Intent(activity, MainActivity.class);
        } else {
            LoginRequest request = callback.request;
            SocialAccount account = new SocialAccount();
            account.type = request.socialType;
            account.id = request.socialId;
            account.token = request.socialToken;
            account.email = request.socialEmail;
            intent = new Intent(activity, CompleteActivity.class)
                    .putExtra(SocialAccount.EXTRA, new Gson().toJson(account));
        }
        callback.completed = true;
        activity.startActivity(intent);
        activity.finish();
    }
}
