/*
 * Exposes a shared INSTANCE of an oa.e_2 encoder for y6_2 values, built during class
 * initialisation. The static block makes six f1_2 descriptors tagged 1 to 6, all with the same
 * j1_2.DEFAULT setting, and fills a one-entry map, keyed by annotationType(), for each of the
 * first five.
 */
package app.model2;

import java.util.Collections;
import java.util.HashMap;

public final class ScanResultEncoder implements oa.e_2 {
    public static final ScanResultEncoder INSTANCE;

    // Builds one field annotation per tag (1..6); only the last is handed to o2_2.
    static {
        j1_2 encoding = j1_2.DEFAULT;
        // INSTANCE is assigned first in the block, so it is already set when o2_2.a runs at the
        // end.
        INSTANCE = new ScanResultEncoder();
        final f1_2 field1 = new f1_2(1, encoding);
        HashMap annotations1 = new HashMap();
        annotations1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap(annotations1));
        final f1_2 field2 = new f1_2(2, encoding);
        HashMap annotations2 = new HashMap();
        annotations2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap(annotations2));
        final f1_2 field3 = new f1_2(3, encoding);
        HashMap annotations3 = new HashMap();
        annotations3.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap(annotations3));
        final f1_2 field4 = new f1_2(4, encoding);
        HashMap annotations4 = new HashMap();
        annotations4.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap(annotations4));
        final f1_2 field5 = new f1_2(5, encoding);
        HashMap annotations5 = new HashMap();
        annotations5.put(field5.annotationType(), field5);
        Collections.unmodifiableMap(new HashMap(annotations5));
        final f1_2 field6 = new f1_2(6, encoding);
        HashMap annotations6 = new HashMap();
        // annotations6 is handed over empty, and the same descriptor and map fill both argument
        // pairs.
        o2_2.a(field6, annotations6, field6, annotations6);
    }

    @Override
    public final void a(Object value, Object context) {
        // Casting first means a value that is not a y6_2 fails with ClassCastException before the
        // context is cast.
        final y6_2 message = (y6_2) value;
        final oa.f_2 encoderContext = (oa.f_2) context;
        throw null;
    }
}
