package camera;

import android.util.Log;

/** Stand-in for CameraX's Logger: debug output through android.util.Log. */
public final class CameraLog {

    public static boolean isDebugEnabled(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static void debug(String tag, String message) {
        // Logs without CameraX's tag truncation or level check.
        Log.d(tag, message);
    }
}
