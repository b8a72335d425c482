package md;

/** Stand-in for Kotlin's Function0: a function of no arguments. */
public interface a_2<R> {

    /** invoke. */
    R a();
}
