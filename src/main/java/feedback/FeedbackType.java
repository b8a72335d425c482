/*
 * Lists four feedback categories, each pairing a lowercase text key with a title string resource
 * and an icon drawable resource, which the feedback spinner adapter reads directly to draw its
 * rows.
 */
package feedback;

import com.selrerio.app.android.R;

public enum FeedbackType {
    REPORT_BUG        ("report_bug",        R.string.feedback_report_bug,        R.drawable.ic_feedback_report_bug),
    REQUEST_FEATURE   ("request_feature",   R.string.feedback_request_feature,   R.drawable.ic_feedback_request_feature),
    BILLING_ISSUE     ("billing_issue",     R.string.feedback_billing_issue,     R.drawable.ic_feedback_billing_issue),
    CONTACT_SUPPORT   ("contact_support",   R.string.feedback_contact_support,   R.drawable.ic_feedback_contact_support);

    /**
     * Differs for each constant, so it can name a category as plain text.
     */
    public final String key;
    public final int titleResId;
    public final int iconResId;

    FeedbackType(final String key, final int titleResId, final int iconResId) {
        this.key         = key;
        this.titleResId  = titleResId;
        this.iconResId   = iconResId;
    }
}
