package app.model2;

import app.model2.*;

/**
 * Registers the encoder to use for each message class.
 */
public final class ModelEncoderConfig implements pa.a_2 {
    /**
     * The config keeps no state of its own, so this one instance can serve every builder.
     */
    public static final pa.a_2 INSTANCE = new ModelEncoderConfig();

    /**
     * Each call pairs a message class with the encoder used for it. A class with no line here gets
     * no encoder from this config, so a new message type needs its own line.
     */
    public final void a(pa.b_2<?> configBuilder) {
        configBuilder.a(m7_2.class, r4_2.a);
        configBuilder.a(a9_2.class, b6_2.a);
        configBuilder.a(n7_2.class, s4_2.a);
        configBuilder.a(q7_2.class, u4_2.a);
        configBuilder.a(o7_2.class, t4_2.a);
        configBuilder.a(p7_2.class, v4_2.a);
        // Seven encoders are classes in this package and are passed as INSTANCE: UserEncoder,
        // SessionEncoder, ProductEncoder, DeviceEncoder, LocationEncoder, ItemEncoder and
        // AccountEncoder. Every other encoder is passed as the static field a of its class.
        configBuilder.a(u6_2.class, UserEncoder.INSTANCE);
        configBuilder.a(t6_2.class, b4_2.a);
        // RequestOptions is registered here as a message class, with l4_2.a as its encoder.
        configBuilder.a(RequestOptions.class, l4_2.a);
        configBuilder.a(x8_2.class, z5_2.a);
        configBuilder.a(s6_2.class, a4_2.a);
        configBuilder.a(r6_2.class, z3_2.a);
        configBuilder.a(z7_2.class, b5_2.a);
        configBuilder.a(f9_2.class, h4_2.a);
        configBuilder.a(a7_2.class, j4_2.a);
        configBuilder.a(y6_2.class, g4_2.a);
        configBuilder.a(a8_2.class, SessionEncoder.INSTANCE);
        configBuilder.a(u8_2.class, w5_2.a);
        configBuilder.a(v8_2.class, x5_2.a);
        configBuilder.a(w7_2.class, z4_2.a);
        configBuilder.a(e9_2.class, m3_2.a);
        configBuilder.a(y7_2.class, a5_2.a);
        configBuilder.a(c8_2.class, ProductEncoder.INSTANCE);
        configBuilder.a(f8_2.class, g5_2.a);
        configBuilder.a(e8_2.class, f5_2.a);
        configBuilder.a(d8_2.class, e5_2.a);
        configBuilder.a(k8_2.class, m5_2.a);
        configBuilder.a(l8_2.class, n5_2.a);
        configBuilder.a(n8_2.class, p5_2.a);
        configBuilder.a(m8_2.class, o5_2.a);
        configBuilder.a(t7_2.class, y4_2.a);
        configBuilder.a(o8_2.class, q5_2.a);
        configBuilder.a(p8_2.class, r5_2.a);
        configBuilder.a(q8_2.class, s5_2.a);
        configBuilder.a(r8_2.class, t5_2.a);
        configBuilder.a(t8_2.class, u5_2.a);
        configBuilder.a(s8_2.class, v5_2.a);
        configBuilder.a(j8_2.class, h5_2.a);
        configBuilder.a(h7_2.class, p4_2.a);
        configBuilder.a(h8_2.class, k5_2.a);
        configBuilder.a(g8_2.class, i5_2.a);
        configBuilder.a(i8_2.class, l5_2.a);
        configBuilder.a(w8_2.class, y5_2.a);
        configBuilder.a(c9_2.class, DeviceEncoder.INSTANCE);
        configBuilder.a(i6_2.class, r3_2.a);
        configBuilder.a(g6_2.class, p3_2.a);
        configBuilder.a(f6_2.class, o3_2.a);
        configBuilder.a(h6_2.class, q3_2.a);
        configBuilder.a(l6_2.class, t3_2.a);
        configBuilder.a(j6_2.class, s3_2.a);
        configBuilder.a(m6_2.class, u3_2.a);
        configBuilder.a(n6_2.class, v3_2.a);
        configBuilder.a(o6_2.class, w3_2.a);
        configBuilder.a(p6_2.class, x3_2.a);
        configBuilder.a(q6_2.class, y3_2.a);
        configBuilder.a(l2_2.class, j3_2.a);
        configBuilder.a(n2_2.class, l3_2.a);
        configBuilder.a(m2_2.class, k3_2.a);
        configBuilder.a(e7_2.class, n4_2.a);
        configBuilder.a(v6_2.class, LocationEncoder.INSTANCE);
        configBuilder.a(s1_2.class, q2_2.a);
        configBuilder.a(r1_2.class, r2_2.a);
        configBuilder.a(w6_2.class, e4_2.a);
        configBuilder.a(u1_2.class, s2_2.a);
        configBuilder.a(t1_2.class, t2_2.a);
        configBuilder.a(z1_2.class, w2_2.a);
        configBuilder.a(y1_2.class, x2_2.a);
        configBuilder.a(x1_2.class, u2_2.a);
        configBuilder.a(w1_2.class, v2_2.a);
        configBuilder.a(b2_2.class, y2_2.a);
        configBuilder.a(a2_2.class, z2_2.a);
        configBuilder.a(d2_2.class, a3_2.a);
        // EmptyKey is registered like any other message class.
        configBuilder.a(EmptyKey.class, b3_2.a);
        configBuilder.a(k2_2.class, g3_2.a);
        configBuilder.a(j2_2.class, i3_2.a);
        configBuilder.a(g2_2.class, ItemEncoder.INSTANCE);
        configBuilder.a(e2_2.class, AccountEncoder.INSTANCE);
        configBuilder.a(i2_2.class, e3_2.a);
        configBuilder.a(h2_2.class, f3_2.a);
        configBuilder.a(y8_2.class, a6_2.a);
        configBuilder.a(d7_2.class, m4_2.a);
        configBuilder.a(i7_2.class, q4_2.a);
        configBuilder.a(e6_2.class, n3_2.a);
        configBuilder.a(b7_2.class, k4_2.a);
        configBuilder.a(g7_2.class, o4_2.a);
        configBuilder.a(x6_2.class, f4_2.a);
        configBuilder.a(s7_2.class, x4_2.a);
        configBuilder.a(r7_2.class, w4_2.a);
        configBuilder.a(q1_2.class, p2_2.a);
    }
}
