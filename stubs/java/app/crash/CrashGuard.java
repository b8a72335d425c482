package app.crash;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Facebook SDK's crash shield: an object whose code once threw is marked, and
 * its guarded code is skipped from then on.
 */
public final class CrashGuard {

    public static final Set<Object> crashing = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    /** Whether the object's code threw before. */
    public static boolean isCrashing(Object object) {
        return crashing.contains(object);
    }

    /** Marks the object and logs what it threw. */
    public static void handleThrowable(Throwable throwable, Object object) {
        crashing.add(object);
        // Only logs here. The Facebook SDK's shield also records the crash as instrumentation
        // data.
        Log.w("CrashGuard", "Crash in " + object.getClass().getName(), throwable);
    }
}
