/*
 * Resolves a colour resource through Context.getColor, which applies the context's theme.
 */
package theme;

import android.content.Context;

/**
 * Reads a colour resource in the context's theme.
 */
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
