package sd;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Kotlin's StringsKt. */
public final class p_2 {

    /**
     * split$default: splits at each of the delimiters (the first that matches at a place wins);
     * mask bit 2 means ignoreCase false, bit 4 means no limit (limit 0).
     */
    public static List<String> c0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        // Kotlin throws on a negative limit; this stub splits nothing.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        String s = text.toString();
        List<String> parts = new ArrayList<>();
        int start = 0;
        int i = 0;
        while (i <= s.length() && (limit == 0 || parts.size() < limit - 1)) {
            String found = null;
            for (String d : delimiters) {
                // Kotlin splits at an empty delimiter; this stub skips it.
                if (!d.isEmpty() && s.regionMatches(ignoreCase, i, d, 0, d.length())) {
                    found = d;
                    break;
                }
            }
            if (found == null) {
                i++;
                continue;
            }
            parts.add(s.substring(start, i));
            i += found.length();
            start = i;
        }
        parts.add(s.substring(start));
        return parts;
    }
}
