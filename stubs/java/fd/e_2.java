package fd;

import java.util.Collection;

/**
 * Stand-in for Kotlin's CollectionsKt (iterables).
 */
public final class e_2 {

    /** collectionSizeOrDefault. */
    public static int C(Iterable<?> elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection<?>) elements).size() : defaultSize;
    }
}
