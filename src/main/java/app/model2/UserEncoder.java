/*
 * Holds one shared encoder for u6_2 values and, when the class loads, builds field-number
 * annotations 1 to 5 with j1_2.DEFAULT. Its a method casts the value to u6_2 and the context to
 * oa.f_2.
 */
package app.model2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model2.f1_2;
import app.model2.j1_2;
import app.model2.o2_2;
import app.model2.u6_2;

/**
 * The single INSTANCE is the encoder for u6_2.
 */
public final class UserEncoder implements oa.e_2 {
    /**
     * This static instance is the only one the class creates.
     */
    public static final UserEncoder INSTANCE = new UserEncoder();

    // Descriptor annotations for proto fields 1 to 5; the built maps are discarded.
    static {
        // All five annotations share this one encoding, so each is set apart only by its number.
        j1_2 encoding = j1_2.DEFAULT;
        Annotation field1 = new f1_2(1, encoding);
        Map map1 = new HashMap<>();
        // The key is the annotation's own type, so each of the first four maps holds one entry.
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation field2 = new f1_2(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation field3 = new f1_2(3, encoding);
        Map map3 = new HashMap<>();
        map3.put(field3.annotationType(), field3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation field4 = new f1_2(4, encoding);
        Map map4 = new HashMap<>();
        map4.put(field4.annotationType(), field4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        f1_2 field5 = new f1_2(5, encoding);
        HashMap map5 = new HashMap<>();
        // Field 5 is built through o2_2.a instead, with the same annotation and map passed twice.
        o2_2.a(field5, map5, field5, map5);
    }

    @Override
    public final void a(Object object, Object valueEncoderContext) {
        // The value and context must be a u6_2 and an oa.f_2, or these casts throw
        // ClassCastException.
        u6_2 userMobileData = (u6_2) object;
        oa.f_2 valueEncoderContext2 = (oa.f_2) valueEncoderContext;
        throw null;
    }
}
