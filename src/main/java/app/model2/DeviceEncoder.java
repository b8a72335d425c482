/*
 * Holds one shared encoder for c9_2 values and, when the class loads, builds field-number
 * annotations 1 and 2 with j1_2.DEFAULT. Its a method casts the value to c9_2 and the context to
 * oa.f_2.
 */
package app.model2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model2.c9_2;
import app.model2.f1_2;
import app.model2.j1_2;
import app.model2.o2_2;

/**
 * The single INSTANCE is the encoder for c9_2.
 */
public final class DeviceEncoder implements oa.e_2 {
    public static final DeviceEncoder INSTANCE = new DeviceEncoder();

    // Descriptor annotations for proto fields 1 and 2; the built maps are discarded.
    static {
        // Both annotations share this encoding value, so only their numbers tell them apart.
        j1_2 encoding = j1_2.DEFAULT;
        Annotation field1 = new f1_2(1, encoding);
        Map map1 = new HashMap<>();
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        f1_2 field2 = new f1_2(2, encoding);
        HashMap map2 = new HashMap<>();
        // The second field is handed to o2_2.a with the same annotation and map passed twice.
        o2_2.a(field2, map2, field2, map2);
    }

    @Override
    public final void a(Object object, Object valueEncoderContext) {
        // A wrong argument type fails here with ClassCastException.
        c9_2 networkMobileData = (c9_2) object;
        oa.f_2 valueEncoderContext2 = (oa.f_2) valueEncoderContext;
        throw null;
    }
}
