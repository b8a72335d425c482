package androidx.camera.core.impl;

import java.util.LinkedHashMap;

/** Stand-in for CameraX's MutableOptionsBundle: a config that options can be put into. */
public final class s_2 extends t_2 {

    s_2(java.util.Map<a_2<?>, Object[]> options) {
        super(options);
    }

    /** An empty one (create). */
    public static s_2 A() {
        return new s_2(new LinkedHashMap<a_2<?>, Object[]>());
    }

    /** One holding the config's options (from). */
    public static s_2 B(m_2 config) {
        return new s_2(copy(config));
    }

    /** Sets the option's value at the priority (insertOption). */
    public <T> void C(a_2<T> option, int priority, Object value) {
        // Overwrites any earlier value whatever its priority, unlike CameraX, which keeps a value
        // for each priority.
        options.put(option, new Object[] {value, priority});
    }
}
