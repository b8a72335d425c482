package app.util;

/** Stand-in for Glide's Util. */
public final class Util {

    /** Whether both sides are positive or Target.SIZE_ORIGINAL (Integer.MIN_VALUE). */
    public static boolean isValidSize(int width, int height) {
        return isValidDimension(width) && isValidDimension(height);
    }

    static boolean isValidDimension(int dimension) {
        return dimension > 0 || dimension == Integer.MIN_VALUE;
    }
}
