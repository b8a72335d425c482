/*
 * Exposes a shared INSTANCE of an oa.e_2 encoder for f8_2 values, built once when the class
 * initialises. Its static block creates three f1_2 descriptors tagged 1 to 3, all with the same
 * j1_2.DEFAULT setting.
 */
package app.model2;

import java.util.Collections;
import java.util.HashMap;

public final class BarcodeFormatEncoder implements oa.e_2 {
    public static final BarcodeFormatEncoder INSTANCE;

    // Builds one field annotation per tag (1..3); only the last is handed to o2_2.
    static {
        j1_2 encoding = j1_2.DEFAULT;
        INSTANCE = new BarcodeFormatEncoder();
        final f1_2 field1 = new f1_2(1, encoding);
        HashMap annotations1 = new HashMap();
        // Each one-entry map is keyed by its descriptor's annotationType(), so a tag's map holds
        // only that descriptor.
        annotations1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap(annotations1));
        final f1_2 field2 = new f1_2(2, encoding);
        HashMap annotations2 = new HashMap();
        annotations2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap(annotations2));
        final f1_2 field3 = new f1_2(3, encoding);
        HashMap annotations3 = new HashMap();
        o2_2.a(field3, annotations3, field3, annotations3);
    }

    @Override
    public final void a(Object value, Object context) {
        // Casting first means a value that is not an f8_2 fails with ClassCastException before the
        // context is cast.
        final f8_2 message = (f8_2) value;
        final oa.f_2 encoderContext = (oa.f_2) context;
        throw null;
    }
}
