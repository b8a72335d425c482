/*
 * Plain string concatenation; for example, join("day ", 3) gives "day 3".
 */
package app.util;

/**
 * Joins a text and a number into one text.
 */
public final class NumberJoiner {
    public static String join(String text, int number) {
        return text + number;
    }
}
