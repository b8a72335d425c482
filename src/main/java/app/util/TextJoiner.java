/*
 * Plain concatenation; a null argument becomes the text "null".
 */
package app.util;

/**
 * Joins two texts into one.
 */
public final class TextJoiner {
    public static String join(String first, String second) {
        return first + second;
    }
}
