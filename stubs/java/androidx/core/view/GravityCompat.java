package androidx.core.view;

import android.view.Gravity;

/** Stand-in for GravityCompat: the framework's relative gravity constants. */
public final class GravityCompat {

    /** The start side (left in left-to-right layouts). */
    public static final int START = Gravity.START;

    private GravityCompat() {
    }
}
