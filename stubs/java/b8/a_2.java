package b8;

import android.util.Log;

/**
 * Stand-in for Play services' Logger.
 */
public final class a_2 {

    public final String tag;

    public a_2(String tag) {
        this.tag = tag;
    }

    /** Logs a debug message. */
    public void a(String message) {
        Log.d(tag, message);
    }
}
