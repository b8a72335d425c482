package ed;

/** Stand-in for Kotlin's Pair. */
public final class d_2<A, B> {

    /**
     * There is no equals or hashCode, so two pairs compare by identity, unlike Kotlin's Pair,
     * which compares both components.
     */
    public final A first;
    public final B second;

    public d_2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
