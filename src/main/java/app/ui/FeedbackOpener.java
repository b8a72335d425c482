/*
 * Opens the support feedback screen from the main activity. It builds a FeedbackFragment whose
 * argument bundle carries a title string and the contact-support feedback type, then hands the
 * fragment to the activity to show.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.n_2;

import app.fragment.FeedbackFragment;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;
import com.google.gson.Gson;

import feedback.FeedbackType;

import java.io.Serializable;

public final class FeedbackOpener implements Serializable, mc.d_2 {
    public final MainActivity activity;

    public FeedbackOpener(MainActivity activity) {
        this.activity = activity;
    }

    /** The rating dialog's mail-feedback button: opens the feedback screen. */
    @Override
    public void onClick() {
        openFeedback();
    }

    public final void openFeedback() {
        String fragmentTitle = activity.getString(R.string.fragment_title_other_feedback);
        FeedbackType feedbackType = FeedbackType.CONTACT_SUPPORT;
        n_2 fragment = new FeedbackFragment();
        Bundle arguments = new Bundle();
        arguments.putString("FRAGMENT_TITLE", fragmentTitle);
        // The feedback type goes into the bundle as JSON text made by Gson, not as the enum
        // itself.
        arguments.putString("selected_feedback_type", new Gson().toJson(feedbackType));
        fragment.p0(arguments);
        activity.showFragment(fragment);
    }
}
