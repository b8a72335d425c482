/*
 * Static wrappers that pass a tag and message straight to Android's Log at info and warning level.
 */
package app.logging;

import android.util.Log;

/**
 * Writes the billing client's log lines under the given tag.
 */
public final class BillingLog {

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
