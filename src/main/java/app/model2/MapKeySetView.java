/*
 * Live key set over a k0_2: clear, contains and size call the map directly, while iterator and
 * remove first check map.a() and use that Map's keySet when it is non-null. Otherwise iteration
 * starts a KeyArrayAccessor at position 0, and removal goes through j.
 */
package app.model2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class MapKeySetView extends AbstractSet {
    public final k0_2 backingMap;

    public MapKeySetView(k0_2 backingMap) {
        this.backingMap = backingMap;
    }

    @Override // java.util.AbstractCollection
    public final void clear() {
        this.backingMap.clear();
    }

    @Override // java.util.AbstractCollection
    public final boolean contains(Object obj) {
        k0_2 map = this.backingMap;
        return map.containsKey(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        k0_2 backing = this.backingMap;
        Map delegate = backing.a();
        return delegate != null ? delegate.keySet().iterator() : new KeyArrayAccessor(backing, 0);
    }

    @Override // java.util.AbstractCollection
    public final boolean remove(@NullableDecl Object obj) {
        Map delegate = this.backingMap.a();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        Object removed = this.backingMap.j(obj);
        Object notFound = k0_2.l;
        // The result is true whenever j returns anything other than k0_2.l, and the test is by
        // identity, not equals.
        return removed != notFound;
    }

    @Override // java.util.AbstractCollection
    public final int size() {
        return this.backingMap.size();
    }
}
