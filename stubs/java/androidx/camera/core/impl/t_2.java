package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for CameraX's OptionsBundle: a config whose options are fixed. */
public class t_2 implements m_2 {

    /** The empty config. */
    public static final t_2 x = new t_2(new LinkedHashMap<a_2<?>, Object[]>());

    /** Each option's value and priority. */
    public final Map<a_2<?>, Object[]> options;

    public t_2(Map<a_2<?>, Object[]> options) {
        this.options = options;
    }

    /** A fixed copy of the config (from). */
    public static t_2 z(m_2 config) {
        return new t_2(copy(config));
    }

    static Map<a_2<?>, Object[]> copy(m_2 config) {
        // Keeps the source's order; CameraX's OptionsBundle sorts options by id, so listOptions
        // order can differ.
        Map<a_2<?>, Object[]> options = new LinkedHashMap<>();
        for (a_2<?> option : config.c()) {
            options.put(option, new Object[] {config.a(option), config.e(option)});
        }
        return options;
    }

    @Override
    public Set<a_2<?>> c() {
        return java.util.Collections.unmodifiableSet(options.keySet());
    }

    @Override
    public int e(a_2<?> option) {
        return (Integer) entry(option)[1];
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T a(a_2<T> option) {
        return (T) entry(option)[0];
    }

    Object[] entry(a_2<?> option) {
        Object[] entry = options.get(option);
        if (entry == null) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return entry;
    }
}
