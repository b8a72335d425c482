package app.model2;

/** Stand-in for Guava's Objects (shaded). */
public final class l_2 {

    /** equal: both null or equal. */
    public static boolean b(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
