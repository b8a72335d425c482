package app.model2;

import java.util.HashMap;

import app.model2.a8_2;
import app.model2.f1_2;
import app.model2.j1_2;
import app.model2.o2_2;

/**
 * The single INSTANCE is the encoder for a8_2. It has one field, built
 * straight through o2_2.a.
 */
public final class SessionEncoder implements oa.e_2 {
    public static final SessionEncoder INSTANCE = new SessionEncoder();

    // Descriptor annotation for proto field 1; the built map is discarded.
    static {
        j1_2 encoding = j1_2.DEFAULT;
        f1_2 field1 = new f1_2(1, encoding);
        HashMap map1 = new HashMap<>();
        o2_2.a(field1, map1, field1, map1);
    }

    @Override
    public final void a(Object object, Object valueEncoderContext) {
        a8_2 session = (a8_2) object;
        oa.f_2 valueEncoderContext2 = (oa.f_2) valueEncoderContext;
        throw null;
    }
}
