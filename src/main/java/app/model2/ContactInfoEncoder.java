/*
 * Exposes a shared INSTANCE of an oa.e_2 encoder for j8_2 values, built during class
 * initialisation. The static block makes four f1_2 descriptors tagged 1 to 4 with the same
 * j1_2.DEFAULT setting, and fills a one-entry map, keyed by annotationType(), for each of the
 * first three.
 */
package app.model2;

import java.util.Collections;
import java.util.HashMap;

public final class ContactInfoEncoder implements oa.e_2 {
    public static final ContactInfoEncoder INSTANCE;

    // Builds one field annotation per tag (1..4); only the last is handed to o2_2.
    static {
        j1_2 encoding = j1_2.DEFAULT;
        // INSTANCE is assigned first, so it is already set when o2_2.a runs at the end of the
        // block.
        INSTANCE = new ContactInfoEncoder();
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
        o2_2.a(field4, annotations4, field4, annotations4);
    }

    @Override
    public final void a(Object value, Object context) {
        // A value that is not a j8_2 fails here with ClassCastException before the context is
        // cast.
        final j8_2 message = (j8_2) value;
        final oa.f_2 encoderContext = (oa.f_2) context;
        throw null;
    }
}
