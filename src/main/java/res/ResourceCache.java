/*
 * Gives each thread its own TypedValue slot, which stays empty until that thread sets it.
 */
package res;

import android.util.TypedValue;

/**
 * A per-thread TypedValue to read resources into.
 */
public final class ResourceCache {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();
}
