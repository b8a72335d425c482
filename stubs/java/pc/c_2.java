package pc;

/** Stand-in for Kotlin's LazyKt: lazy values. */
public final class c_2 {

    /** lazy: the initializer runs once, on the first getValue, under a lock. */
    public static <T> ed.c_2<T> f(final md.a_2<? extends T> initializer) {
        return new ed.c_2<T>() {
            boolean done;
            T value;

            @Override
            public synchronized T getValue() {
                if (!done) {
                    value = initializer.a();
                    done = true;
                }
                return value;
            }
        };
    }
}
