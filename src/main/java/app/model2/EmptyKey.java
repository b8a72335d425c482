package app.model2;

/**
 * Registered in ModelEncoderConfig with b3_2.a as its encoder.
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
