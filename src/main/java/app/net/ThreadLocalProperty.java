/*
 * Exposes a per-thread value as a read-only property. The first read on a thread calls the
 * initializer to make that thread's value, and later reads on the same thread return the same
 * object.
 */
package app.net;

import z.k_2;

public final class ThreadLocalProperty<T> implements ReadOnlyProperty<T> {


    public final ThreadLocal<T> threadLocal;

    @Override
    public T getValue(Object thisRef, qd.f_2<?> property) {
        k_2.i(property, "property");
        // thisRef is ignored, so the value depends only on the calling thread.
        return current();
    }

    public final md.a_2<T> initializer;

    public ThreadLocalProperty(md.a_2<? extends T> initializer) {
        this.initializer = (md.a_2<T>) initializer;
        this.threadLocal = new ThreadLocal<T>() {

            @Override
            public T initialValue() {
                // Runs once for each thread, on that thread's first get.
                return ThreadLocalProperty.this.initializer.a();
            }
        };
    }

    public T current() {
        T value = this.threadLocal.get();
        k_2.g(value);
        return value;
    }
}
