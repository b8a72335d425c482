package z;

import java.util.Objects;

/**
 * Stand-in for Kotlin's Intrinsics.
 */
public final class k_2 {

    /** throwUninitializedPropertyAccessException. */
    public static void t(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
