package app.model2;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Guava's CompactHashMap (shaded): keys and values kept side by side in two arrays,
 * entry i being ({@link #e}[i], {@link #f}[i]); a removal moves the last entry into the gap.
 */
public class k0_2 extends AbstractMap {

    /** What {@link #j} gives for a key that is not there. */
    public static final Object l = new Object();

    public Object[] e = new Object[4];
    public Object[] f = new Object[4];
    public int size;

    /** The map that took over the entries, or null while the arrays hold them (delegateOrNull). */
    public Map a() {
        // Always null in this stub; Guava's CompactHashMap gives a delegate map here once it
        // detects too many hash collisions.
        return null;
    }

    @Override
    public int size() {
        return size;
    }

    /** The entry index of the key, or -1 (indexOf). */
    public int f(Object key) {
        // Keys are found by a linear scan with equals and hashCode is never used, while Guava
        // hashes keys into a table, so lookups here take time in proportion to the map's size.
        for (int i = 0; i < size; i++) {
            if (l_2.b(e[i], key)) {
                return i;
            }
        }
        return -1;
    }

    /** Removes the key; its value, or {@link #l} if it was not there (removeHelper). */
    public Object j(Object key) {
        int i = f(key);
        if (i == -1) {
            return l;
        }
        Object old = f[i];
        size--;
        e[i] = e[size];
        f[i] = f[size];
        e[size] = null;
        f[size] = null;
        return old;
    }

    @Override
    public Object put(Object key, Object value) {
        int i = f(key);
        if (i != -1) {
            Object old = f[i];
            f[i] = value;
            return old;
        }
        if (size == e.length) {
            e = Arrays.copyOf(e, size * 2);
            f = Arrays.copyOf(f, size * 2);
        }
        e[size] = key;
        f[size] = value;
        size++;
        return null;
    }

    @Override
    public boolean containsKey(Object key) {
        return f(key) != -1;
    }

    @Override
    public void clear() {
        Arrays.fill(e, 0, size, null);
        Arrays.fill(f, 0, size, null);
        size = 0;
    }

    @Override
    public Set entrySet() {
        return new java.util.AbstractSet() {
            @Override
            public java.util.Iterator iterator() {
                return new g0_2(k0_2.this) {
                    @Override
                    public Object a(int i) {
                        return new MapEntryView(k0_2.this, i);
                    }
                };
            }

            @Override
            public int size() {
                return size;
            }
        };
    }
}
