package z;

import java.util.Objects;

/**
 * Stand-in for Kotlin's Intrinsics.
 */
public final class k_2 {

    /** throwUninitializedPropertyAccessException. */
    public static void t(String propertyName) {
        // Kotlin throws UninitializedPropertyAccessException here, not IllegalStateException.
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** checkNotNullExpressionValue: the value an expression gave must not be null. */
    public static void h(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter: a parameter must not be null. */
    public static void i(Object value, String paramName) {
        if (value == null) {
            // Kotlin's message also names the calling method before the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    /** checkNotNull: the value must not be null. */
    public static void g(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
