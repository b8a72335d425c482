package nd;

/** Stand-in for Kotlin's Reflection: holds the reflection factory ({@link #a}). */
public final class q_2 {

    /** The factory. */
    public static final q_2 a = new q_2();
}
