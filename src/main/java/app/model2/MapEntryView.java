/*
 * Map.Entry over one key of a k0_2, caching the slot index the key had at construction. When
 * map.a() returns a Map, reads and writes go straight to it; otherwise refreshIndex re-finds the
 * slot through map.f(key), and the value is read from or written into map.f at that index, with a
 * missing key giving null on read and an insert through put on write.
 */
package app.model2;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapEntryView extends z_2 {
    public final k0_2 map;
    @NullableDecl
    public final Object key;
    public int index;

    // Re-resolves the key's slot if the backing arrays changed since the last lookup.
    public final void refreshIndex() {
        int current = this.index;
        // The size check runs before the array read, so a slot past the current size is never
        // compared; for example, index 3 after the map shrinks to 3 entries forces a fresh lookup.
        if (current == -1 || current >= this.map.size() || !l_2.b(this.key, this.map.e[this.index])) {
            this.index = this.map.f(this.key);
        }
    }

    public MapEntryView(k0_2 map, int index) {
        this.map = map;
        this.key = map.e[index];
        this.index = index;
    }

    @Override
    @NullableDecl
    public final Object getKey() {
        return this.key;
    }

    @Override
    @NullableDecl
    public final Object getValue() {
        Object value;
        Map delegate = this.map.a();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        int current = this.index;
        if (current == -1) {
            value = null;
        } else {
            value = this.map.f[current];
        }
        return value;
    }

    @Override
    public final Object setValue(Object value) {
        Map delegate = this.map.a();
        if (delegate != null) {
            return delegate.put(this.key, value);
        }
        refreshIndex();
        int current = this.index;
        if (current == -1) {
            this.map.put(this.key, value);
            return null;
        }
        Object[] values = this.map.f;
        Object previous = values[current];
        values[current] = value;
        return previous;
    }
}
