package sc;

/**
 * Stand-in for the VK SDK's VKAuthResult.
 */
public final class d_2 {

    /** The token. */
    public final a_2 a;
    /** The error, 0 for none. */
    public final int b;

    /** mask is the Kotlin default-argument mask and is not read. */
    public d_2(a_2 token, int error, int mask) {
        this.a = token;
        this.b = error;
    }
}
