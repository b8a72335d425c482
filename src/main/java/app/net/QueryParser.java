/*
 * Turns a query string into a key-to-value map. Buffers holds scratch data used in string
 * building: a lowercase hex digit table and a StringBuilder per thread. getTmpBuilder casts its
 * delegate to ThreadLocalProperty, so each thread gets its own builder, made by
 * StringBuilderFactory.
 */
package app.net;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import nd.l_2;
import nd.q_2;

import sd.p_2;

public final class QueryParser {
        public static final Map<String, String> parseQuery( String query) {
            if (query == null) {
                // A null query gives null, not an empty map.
                return null;
            }
            List luys = p_2.c0(query, new String[]{"&"}, false, 0, 6);
            Map dumbToString = new HashMap(luys.size());
            for (String dum : (List<String>) luys) {
                // For "a=1&b=2" the pieces "a=1" and "b=2" give the map {a=1, b=2}. Values are not
                // URL-decoded.
                List popPush = (List) p_2.c0(dum, new String[]{"="}, false, 0, 6);
                // A piece with no '=' value part, such as "flag", is dropped. A key that appears
                // again overwrites the earlier value.
                if (popPush.size() > 1) {
                    dumbToString.put(popPush.get(0), popPush.get(1));
                }
            }
            return dumbToString;
        }
        public static final class Buffers {

            public static final qd.f_2[] properties;

            public static final Buffers INSTANCE;
            public static final char[] HEX_DIGITS;

            public static final ReadOnlyProperty tmpBuilderDelegate;

            static {
                qd.f_2[] props = new qd.f_2[1];
                // Describes the tmpBuilder property and is passed as the property argument in
                // getTmpBuilder.
                l_2 reference = new l_2(Buffers.class, "tmpBuilder", "getTmpBuilder()Ljava/lang/StringBuilder;", 0);
                Objects.requireNonNull(q_2.a);
                props[0] = reference;
                properties = props;
                INSTANCE = new Buffers();
                // Indexed by a 4-bit value, for example 11 gives 'b'.
                HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
                tmpBuilderDelegate = rc.a_2.e(StringBuilderFactory.INSTANCE);
            }

            public final StringBuilder getTmpBuilder(){
                ReadOnlyProperty delegate = Buffers.tmpBuilderDelegate;
                qd.f_2 property = properties[0];
                return (StringBuilder) ((ThreadLocalProperty) delegate).getValue(this, property);
            }
        }

    }
