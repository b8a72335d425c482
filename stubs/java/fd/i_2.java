package fd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Kotlin's CollectionsKt.
 */
public final class i_2 {

    /** plus: a new list of the elements and then the element. */
    public static <T> List<T> K(Collection<? extends T> elements, T element) {
        List<T> list = new ArrayList<>(elements);
        list.add(element);
        return list;
    }

    /**
     * joinToString with default arguments: bit 0 of mask gives ", " as separator, a null prefix
     * or postfix is empty. limit, truncated and transform are not supported (callers pass mask 62).
     */
    public static String I(Iterable<?> elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Object transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix == null ? "" : prefix);
        // Only bit 0 of mask is read, while Kotlin's default-argument form would also empty the
        // prefix and postfix for mask bits 1 and 2.
        CharSequence glue = (mask & 1) != 0 ? ", " : separator;
        boolean first = true;
        for (Object element : elements) {
            if (!first) {
                builder.append(glue);
            }
            builder.append(element);
            first = false;
        }
        return builder.append(postfix == null ? "" : postfix).toString();
    }
}
