package rc;

/**
 * Stand-in for the VK SDK's VKApiManager.
 */
public final class j_2 {

    /** The configuration. */
    public final f_2 a;

    public j_2(f_2 config) {
        this.a = config;
    }

    /** setCredentials: the token and secret that later calls use, kept in the SDK storage. */
    public void b(String accessToken, String secret) {
        c_2.d.a.b("access_token", accessToken);
        c_2.d.a.b("secret", secret);
    }
}
