/*
 * Holds one shared encoder for e2_2 values and, when the class loads, builds field-number
 * annotations 1 to 4, all with j1_2.DEFAULT. Its a method first casts the value to e2_2 and the
 * context to oa.f_2.
 */
package app.model2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.model2.e2_2;
import app.model2.f1_2;
import app.model2.j1_2;
import app.model2.o2_2;

/**
 * The single INSTANCE is the encoder for e2_2.
 */
public final class AccountEncoder implements oa.e_2 {
    /**
     * Only this one instance is created, because the constructor is never called elsewhere in this
     * class.
     */
    public static final AccountEncoder INSTANCE = new AccountEncoder();

    // Descriptor annotations for proto fields 1 to 4; the built maps are discarded.
    static {
        // All four annotations share this one encoding value, so they differ only by their field
        // number.
        j1_2 encoding = j1_2.DEFAULT;
        Annotation field1 = new f1_2(1, encoding);
        Map map1 = new HashMap<>();
        // Each map is keyed by the annotation's own type, so it holds exactly one entry.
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
        f1_2 field4 = new f1_2(4, encoding);
        HashMap map4 = new HashMap<>();
        // The last field goes through o2_2.a instead of the inline map steps, and the same
        // annotation and map are passed twice.
        o2_2.a(field4, map4, field4, map4);
    }

    @Override
    public final void a(Object object, Object valueEncoderContext) {
        // Both casts throw ClassCastException if the caller passes a value or context of another
        // type.
        e2_2 cellData = (e2_2) object;
        oa.f_2 valueEncoderContext2 = (oa.f_2) valueEncoderContext;
        throw null;
    }
}
