/*
 * Response callback for a FeedbackFragment request: while the request runs it shows progress and
 * disables the add button, re-enabling it when the request finishes, and a response clears the
 * feedback message.
 */
package app.fragment;

import android.content.Context;

import com.google.gson.JsonObject;

import app.device.ResponseCallback;

public class ResetTextCallback extends ResponseCallback {
    public final FeedbackFragment owner;

    public ResetTextCallback(FeedbackFragment feedbackFragment, final Context c) {
        super(c);
        owner = feedbackFragment;
    }

    @Override
    public void onResponse(final Context c, final JsonObject response) {
        owner.feedbackMessage.setText("");
    }

    @Override
    public void onRequestStart(final Context c) {
        owner.progress.showProgress();
        owner.feedbackAddButton.setEnabled(false);
    }

    @Override
    public void onRequestFinish(final Context c) {
        owner.progress.hideProgress();
        owner.feedbackAddButton.setEnabled(true);
    }
}
