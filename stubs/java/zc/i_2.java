package zc;

import java.util.Map;

/**
 * Stand-in for the VK SDK's VKUtils.
 */
public final class i_2 {

    /** explodeQueryString: "a=1&b=2" as a map, or null for null. */
    public static Map<String, String> a(String query) {
        return app.net.QueryParser.parseQuery(query);
    }
}
