package app.model2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** Stand-in for Guava's CompactHashMap.Itr (shaded): walks the map's entries by index; {@link #a} gives the element of an entry. */
public abstract class g0_2 implements Iterator {

    public final k0_2 map;
    public int next;
    public int last = -1;
    public int expectedSize;

    public g0_2(k0_2 map) {
        this.map = map;
        this.expectedSize = map.size();
    }

    /** The element for the entry at the index. */
    public abstract Object a(int index);

    @Override
    public boolean hasNext() {
        return next < map.size();
    }

    @Override
    public Object next() {
        // Compares sizes instead of a modification count as Guava does, so a put that only
        // replaces a value goes unnoticed.
        if (map.size() != expectedSize) {
            throw new ConcurrentModificationException();
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = next++;
        return a(last);
    }

    @Override
    public void remove() {
        if (last == -1) {
            throw new IllegalStateException();
        }
        map.j(map.e[last]);
        next = last;
        last = -1;
        expectedSize = map.size();
    }
}
