package uc;

/**
 * Stand-in for the VK SDK's VKAuthException.
 */
public class e_2 extends Exception {

    /** Web view error code, 0 for none. */
    public final int c;
    /** Error description. */
    public final String d;

    public e_2(int webViewError, String authError) {
        super(authError);
        this.c = webViewError;
        this.d = authError;
    }
}
