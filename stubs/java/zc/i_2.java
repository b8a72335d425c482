package zc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the VK SDK's VKUtils.
 */
public final class i_2 {

    /** explodeQueryString: "a=1&b=2" as a map, or null for null. */
    public static Map<String, String> a(String query) {
        if (query == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                map.put(keyValue[0], keyValue[1]);
            }
        }
        return map;
    }
}
