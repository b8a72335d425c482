/*
 * Turns a failed licence check into a modal dialog on the given activity. Both dontAllow and
 * handleApplicationError go through showDialog. showDialog posts to the UI thread and skips
 * activities that are finishing or destroyed. Otherwise it builds a non-cancelable alert whose
 * only button finishes the activity.
 */
package callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.selrerio.app.android.R;

/**
 * Answer of the licence check for one activity. A refusal or an error shows a dialog that cannot be
 * dismissed other than by its button, which closes the activity.
 */
public class LicenseErrorHandler {

    public final Activity activity;

    public LicenseErrorHandler(Application application, Activity activity) {
        this.activity = activity;
    }

    /** The app is not licensed (or the check could not be made): the user is told and the activity closes. */
    public void dontAllow(int reason) {
        // reason is only logged; every reason leads to the same dialog.
        Log.i("LicenseErrorHandler", "Not licensed, reason " + reason);
        showDialog(R.string.license_not_licensed);
    }

    /** The check itself failed: the user is told and the activity closes. */
    public void handleApplicationError() {
        showDialog(R.string.license_application_error);
    }

    /** Shows the dialog on the UI thread unless the activity is already going away. */
    public void showDialog(final int message) {
        // Posting makes showDialog callable from any thread, while the dialog itself is built on
        // the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog cannot be shown on a finishing or destroyed activity, so the answer is
                // dropped then.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                new AlertDialog.Builder(activity)
                        .setTitle(R.string.license_title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(R.string.license_close, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                        .show();
            }
        });
    }
}
