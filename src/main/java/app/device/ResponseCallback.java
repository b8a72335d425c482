/*
 * Turns one request's completion into a fixed series of hook calls. prepare runs onStart before
 * sending. onCompleted always runs onFinish first, then either onError for a transport, HTTP or
 * parse failure, or onSuccess or onFailure by the status field, followed by showMessages. Each
 * role method only fans out to its alias methods, so a subclass that overrides the role method
 * itself, as the callbacks here do, silences those aliases, while one that overrides an alias
 * keeps the rest.
 */
package app.device;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;

import app.feedback.ErrorInfo;
import app.feedback.ModelDeserializer;
import com.selrerio.app.android.MainActivity;

import bc.s_2;
import rb.FutureCallback;

/**
 * Receives the reply of one BaseRequest on the main thread. The server answers a JSON object
 * {"status": "ok" | "error", "messages": [{"type": "info|warning|error", "message": ".."}], data
 * keys at top level}. onStart runs before the request goes out; when the reply is in, onFinish
 * runs, then onSuccess for "ok", onFailure for any other status, or onError when no usable reply
 * came (no connection, an HTTP status other than 2xx, not a JSON object).
 * Callers name the hooks several ways: each role has one method that calls its other names.
 * The reply's messages then go to the main screen, which shows them as snackbars.
 */
public class ResponseCallback implements FutureCallback<s_2<String>> {

    /** The context the hooks get. */
    public Context context;
    /** Set by BaseRequest before sending: a mobile or Wi-Fi network is up. */
    public boolean connected;
    /** Whether this request may show progress; loadPremiumStatistics turns it off. */
    public boolean showProgress = true;
    /** Whether this request may show the server's messages and errors; loadPremiumStatistics turns it off. */
    public Boolean showError = Boolean.TRUE;

    public ResponseCallback(Context context) {
        this.context = context;
    }

    /** Called by BaseRequest right before sending: runs the start hook. */
    public void prepare(Context context) {
        onStart(context);
    }

    /** The reply (or the transport error) of the request. */
    @Override
    public void onCompleted(Exception e, s_2<String> response) {
        // Runs before any parsing, so finish hooks run for every outcome, ahead of onSuccess,
        // onFailure or onError.
        onFinish(context);
        JsonObject json;
        try {
            // With e and response both null, reading response.exception throws inside the try, and
            // onError gets a null response.
            Exception failure = e != null ? e : response.exception;
            if (failure != null) {
                throw failure;
            }
            // A code outside 200–299 is an error even with a body: 404 becomes IOException "HTTP
            // 404".
            if (response.code < 200 || response.code > 299) {
                throw new IOException("HTTP " + response.code);
            }
            // A body that is not a JSON object, such as an array or an HTML page, throws here and
            // ends in onError.
            json = JsonParser.parseString(response.result).getAsJsonObject();
        } catch (Exception x) {
            onError(context, response, x);
            return;
        }
        JsonElement status = json.get("status");
        // A missing, non-primitive or non-"ok" status, such as "error", goes to onFailure.
        if (status != null && status.isJsonPrimitive() && "ok".equals(status.getAsString())) {
            onSuccess(context, json);
        } else {
            onFailure(context, json);
        }
        // Messages are shown for both ok and failed replies, after the hook has run; the error
        // path returns before this.
        showMessages(json);
    }

    /** Hands the reply's messages to the main screen's current screen, unless this request shows none. */
    public void showMessages(JsonObject json) {
        // showError is a Boolean, so null counts as off; only a MainActivity context can show
        // messages.
        if (Boolean.TRUE.equals(showError) && context instanceof MainActivity && json.has("messages")) {
            ArrayList<ErrorInfo> items = new GsonBuilder()
                    .registerTypeAdapter(ErrorInfo.class, new ModelDeserializer(0)).create()
                    .fromJson(json.get("messages"), new ErrorInfoListToken(this).getType());
            if (!items.isEmpty()) {
                ((MainActivity) context).setFragmentItems(items);
            }
        }
    }

    /** Start: before the request goes out. Also named onRequestStart, onLoadStarted, showLoading, onStarted, onSuccess(Context). */
    public void onStart(Context context) {
        // onSuccess(Context) is part of start, not of success: it runs before the request is sent.
        onRequestStart(context);
        onLoadStarted(context);
        showLoading(context);
        onStarted(context);
        onSuccess(context);
    }

    /** Finish: the request is over, whatever came of it. Also named onRequestFinish, onRequestEnd, onLoadFinished, hideLoading, onStopped, onError(Context), onFailure(Context). */
    public void onFinish(Context context) {
        onRequestFinish(context);
        onRequestEnd(context);
        onLoadFinished(context);
        hideLoading(context);
        onStopped(context);
        // onError(Context) and onFailure(Context) belong to finish, so they run on every
        // completion, successful ones included.
        onError(context);
        onFailure(context);
    }

    /** Success: the server answered "ok". Also named onResponse, onRequestSuccess, onDetailOpened. */
    public void onSuccess(Context context, JsonObject json) {
        // Runs only for status "ok", before the reply's messages are shown.
        onResponse(context, json);
        onRequestSuccess(context, json);
        onDetailOpened(context, json);
    }

    /** Failure: the server answered with another status. Also named onError(Context, JsonObject), onNoData. */
    public void onFailure(Context context, JsonObject json) {
        onError(context, json);
        onNoData(context, json);
    }

    /** Error: no usable reply; response is null when the request never got one. */
    public void onError(Context context, s_2<String> response, Exception e) {
    }

    // The other names of the roles above; they do nothing unless overridden.

    public void onRequestStart(Context context) {
    }

    public void onLoadStarted(Context context) {
    }

    public void showLoading(Context context) {
    }

    public void onStarted(Context context) {
    }

    /**
     * Despite its name, this is called from onStart before sending.
     */
    public void onSuccess(Context context) {
    }

    public void onRequestFinish(Context context) {
    }

    public void onRequestEnd(Context context) {
    }

    public void onLoadFinished(Context context) {
    }

    public void hideLoading(Context context) {
    }

    public void onStopped(Context context) {
    }

    /**
     * Called from onFinish for every completed request.
     */
    public void onError(Context context) {
    }

    public void onFailure(Context context) {
    }

    public void onResponse(Context context, JsonObject json) {
    }

    public void onRequestSuccess(Context context, JsonObject json) {
    }

    public void onDetailOpened(Context context, JsonObject json) {
    }

    public void onError(Context context, JsonObject json) {
    }

    public void onNoData(Context context, JsonObject json) {
    }
}
