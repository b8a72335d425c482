/*
 * Appends to the caller's builder, so reuse accumulates: 5 and " kg" twice give "5 kg5 kg".
 */
package text;

/**
 * Appends a whole number and a suffix to a builder and returns the builder's text.
 */
public final class TextFormat {
    public static String build(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
