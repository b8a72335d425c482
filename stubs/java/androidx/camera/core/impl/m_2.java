package androidx.camera.core.impl;

import java.util.Set;

/** Stand-in for CameraX's Config: options, each with a value set at a priority. */
public interface m_2 {

    /** The options that have a value (listOptions). */
    Set<a_2<?>> c();

    /** The priority the option's value was set at (getOptionPriority). */
    int e(a_2<?> option);

    /** The option's value (retrieveOption); IllegalArgumentException if it has none. */
    <T> T a(a_2<T> option);

    /** Stand-in for Config.Option: an option's key, known by its id. */
    final class a_2<T> {

        public final String id;

        public a_2(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
