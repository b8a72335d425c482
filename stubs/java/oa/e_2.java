package oa;

/** Stand-in for Firebase encoders' ObjectEncoder: writes one object's fields into an encoder context. */
public interface e_2 {

    /** encode(object, context). */
    void a(Object object, Object context);
}
