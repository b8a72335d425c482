/*
 * Iterator that forwards hasNext and remove to a wrapped iterator and returns the value of each
 * map entry that the wrapped iterator yields.
 */
package app.model2;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final Iterator<? extends F> delegate;

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    // the delegate yields map entries; each entry's value is returned
    @Override
    public final T next() {
        // A delegate element that is not a Map.Entry throws ClassCastException here.
        return (T) ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }

    public TransformingIterator(Iterator<? extends F> iterator) {
        // A null iterator fails at construction rather than on first use.
        Objects.requireNonNull(iterator);
        this.delegate = iterator;
    }
}
