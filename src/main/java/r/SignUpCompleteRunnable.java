/*
 * Finishes sign-up once /signup/complete has answered, writing the settings and moving on to the
 * main screen.
 */
package r;

import android.content.Intent;

import app.ui.SignUpCompleteCallback;

import com.google.gson.JsonElement;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.application.SelrerioApplication;

/**
 * Stores the token, header line and premium flag that /signup/complete handed back and opens the
 * main screen.
 */
public final class SignUpCompleteRunnable implements Runnable {

    public final SignUpCompleteCallback callback;

    public final JsonElement token;

    public SignUpCompleteRunnable(SignUpCompleteCallback callback, JsonElement token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // token arrives separately from callback.reply, which must still hold headerline and
        // premium; a missing key makes get return null, and the call throws.
        jc.a_2.b_2 editor = SelrerioApplication.instance.getSettings().edit();
        editor.putString("app_authtoken", token.getAsString());
        editor.putString("app_header_line", callback.reply.get("headerline").getAsString());
        // SignUpResultRunnable writes the same three keys for a known user, so both paths leave
        // the settings alike.
        editor.putBoolean("app_premium", callback.reply.get("premium").getAsBoolean());
        editor.a.apply();
        callback.activity.startActivity(new Intent(callback.activity, MainActivity.class));
        // Finishing after startActivity takes this screen off the back stack, so Back does not
        // return to it.
        callback.activity.finish();
    }
}
