/*
 * Drives the sign-up button through the /signup/complete request: the button is disabled when the
 * request starts and enabled again when it ends. The raw reply is kept on this object, and a
 * success passes the reply's token to SignUpCompleteRunnable half a second later.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;

import app.device.ResponseCallback;

import com.selrerio.app.android.CompleteActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import r.SignUpCompleteRunnable;

public class SignUpCompleteCallback extends ResponseCallback {
    public final CompleteActivity activity;

    /** The /signup/complete reply, kept for r.SignUpCompleteRunnable (header line and premium flag). */
    public JsonObject reply;

    public SignUpCompleteCallback(CompleteActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onRequestEnd(Context context) {
        activity.completeButton.setEnabled(true);
    }

    @Override
    public void onRequestStart(Context context) {
        activity.completeButton.setEnabled(false);
    }

    @Override
    public void onResponse(Context context, JsonObject object) {
        // Stored here so the delayed SignUpCompleteRunnable, which is given this callback, can
        // read it.
        reply = object;
    }

    @Override
    public void onRequestSuccess(Context context, JsonObject object) {
        // Gson's get gives null when the reply has no token field, and that null is passed on
        // unchanged.
        JsonElement token = object.get("token");
        // The token is handed on 500 ms later through a Handler bound to the calling thread's
        // Looper, so this must run on a thread that has one.
        new Handler().postDelayed(new SignUpCompleteRunnable(this, token), 500);
    }
}
