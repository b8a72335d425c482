/*
 * Shows and hides one indeterminate horizontal bar at the top of an activity's content. Each call
 * looks the bar up by TAG in the content view of the Activity found by unwrapping context, so all
 * indicators on one activity share a single bar. Only showing creates the bar; hiding and isShown
 * never do. When no Activity lies behind the context, every call does nothing.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Drives the activity's one progress indicator while requests run: a thin bar on top of the
 * screen, shown by showProgress() and hidden by hideProgress().
 */
public final class ProgressIndicator {
    /** Tag of the indicator view in the activity's content. */
    public static final String TAG = "request_progress";

    /**
     * Unwrapped on every call rather than once, so the constructor accepts any context.
     */
    public final Context context;

    public ProgressIndicator(Context context) {
        this.context = context;
    }

    public void showProgress() {
        setShown(true);
    }

    public void hideProgress() {
        setShown(false);
    }

    /** Whether the indicator shows now. */
    public boolean isShown() {
        View bar = find(false);
        // false when the bar was never made or is hidden.
        return bar != null && bar.getVisibility() == View.VISIBLE;
    }

    /** Shows or hides the indicator, adding it to the activity on first use. */
    public void setShown(boolean shown) {
        View bar = find(shown);
        if (bar != null) {
            // GONE rather than INVISIBLE, so the hidden bar takes no space.
            bar.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** The indicator of the activity behind context; made when create is set. */
    public View find(boolean create) {
        Context c = context;
        // Follows getBaseContext through wrappers until it reaches an Activity or a context that
        // is not a wrapper.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            return null;
        }
        ViewGroup content = ((Activity) c).findViewById(android.R.id.content);
        // Without a content view, find returns null and every caller does nothing.
        if (content == null) {
            return null;
        }
        View bar = content.findViewWithTag(TAG);
        if (bar == null && create) {
            ProgressBar progress = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
            // Indeterminate, so the bar animates with no progress value to set.
            progress.setIndeterminate(true);
            progress.setTag(TAG);
            // Added as the last child, so it draws above the rest of the content, spanning the
            // full width at the top.
            content.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            bar = progress;
        }
        return bar;
    }
}
