package nd;

/** Stand-in for Kotlin's Lambda: the base of a compiled lambda, which knows its arity. */
public abstract class i_2 {

    public final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }
}
