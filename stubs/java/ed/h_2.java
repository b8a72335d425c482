package ed;

/** Stand-in for Kotlin's Unit: the one "no value" result. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
