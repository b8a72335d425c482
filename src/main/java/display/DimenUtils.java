/*
 * Turns a dp length into whole pixels using the system display density rather than that of any
 * context.
 */
package display;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels of this screen.
 */
public final class DimenUtils {
    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
