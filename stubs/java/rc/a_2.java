package rc;

import app.net.ReadOnlyProperty;
import app.net.ThreadLocalProperty;

/** Stand-in for the VK SDK's ThreadLocalDelegate helpers. */
public final class a_2 {

    /** threadLocal: a property whose value each thread makes once with the factory. */
    public static <T> ReadOnlyProperty<T> e(md.a_2<? extends T> factory) {
        return new ThreadLocalProperty<T>(factory);
    }
}
