package sc;

import java.util.Map;

/**
 * Stand-in for the VK SDK's VKAccessToken, read from the fields of a sign-in answer.
 */
public final class a_2 {

    /** User id. */
    public final Integer a;
    /** Access token. */
    public final String b;
    /** Secret. */
    public final String c;
    /** Creation time, ms. */
    public final long d;
    /** E-mail. */
    public final String e;
    /** Phone. */
    public final String f;
    /** Phone access key. */
    public final String g;
    /** HTTPS required. */
    public final boolean h;
    /** Lifetime in seconds, 0 for no expiry. */
    public final int i;

    /** Throws when access_token or user_id is missing or malformed. */
    public a_2(Map<String, String> params) {
        String token = params.get("access_token");
        if (token == null) {
            throw new IllegalArgumentException("access_token is missing");
        }
        this.a = Integer.valueOf(params.get("user_id"));
        this.b = token;
        this.c = params.get("secret");
        String created = params.get("created");
        this.d = created == null ? System.currentTimeMillis() : Long.parseLong(created);
        this.e = params.get("email");
        this.f = params.get("phone");
        this.g = params.get("phone_access_key");
        this.h = "1".equals(params.get("https_required"));
        String expiresIn = params.get("expires_in");
        this.i = expiresIn == null ? 0 : Integer.parseInt(expiresIn);
    }
}
