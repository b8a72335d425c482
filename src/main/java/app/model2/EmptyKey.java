/*
 * Declares no fields, only overrides of equals and hashCode.
 */
package app.model2;

/**
 * b3_2.a is its encoder.
 */
public final class EmptyKey {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
