/*
 * Holds one shared encoder for g2_2 values and, when the class loads, builds field-number
 * annotations 1 to 3 with j1_2.DEFAULT. Its a method casts the value to g2_2 and the context to
 * oa.f_2.
 */
package app.model2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model2.f1_2;
import app.model2.g2_2;
import app.model2.j1_2;
import app.model2.o2_2;

/**
 * The single INSTANCE is the encoder for g2_2.
 */
public final class ItemEncoder implements oa.e_2 {
    public static final ItemEncoder INSTANCE = new ItemEncoder();

    // Descriptor annotations for proto fields 1 to 3; the built maps are discarded.
    static {
        // The three annotations share this one encoding value and differ only by field number.
        j1_2 encoding = j1_2.DEFAULT;
        Annotation field1 = new f1_2(1, encoding);
        Map map1 = new HashMap<>();
        // Keyed by the annotation's own type, each map holds exactly one entry.
        map1.put(field1.annotationType(), field1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation field2 = new f1_2(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(field2.annotationType(), field2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        f1_2 field3 = new f1_2(3, encoding);
        HashMap map3 = new HashMap<>();
        // The final field goes through o2_2.a, with the same annotation and map passed twice.
        o2_2.a(field3, map3, field3, map3);
    }

    @Override
    public final void a(Object object, Object valueEncoderContext) {
        // Passing a value or context of another type throws ClassCastException here.
        g2_2 snippet = (g2_2) object;
        oa.f_2 valueEncoderContext2 = (oa.f_2) valueEncoderContext;
        throw null;
    }
}
