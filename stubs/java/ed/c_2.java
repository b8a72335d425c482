package ed;

/** Stand-in for Kotlin's Lazy: a value computed on first use. */
public interface c_2<T> {

    /**
     * Kotlin's Lazy also has isInitialized, which this interface lacks.
     */
    T getValue();
}
