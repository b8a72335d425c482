package w5;

/**
 * Stand-in for the Facebook SDK's AccessToken, kept by the sign-in in the SDK store.
 */
public final class b_2 {

    /** Key of the token in the SDK store. */
    public static final String KEY_TOKEN = "access_token";

    /** The token text. */
    public final String g;

    public b_2(String token) {
        this.g = token;
    }

    /** The current access token, or null before a sign-in. */
    public static b_2 a() {
        String token = u_2.preferences().getString(KEY_TOKEN, null);
        return token == null ? null : new b_2(token);
    }
}
