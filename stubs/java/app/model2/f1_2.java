package app.model2;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Firebase encoders' AtProtobuf: the value of a field's @Protobuf annotation (tag and int encoding). */
public final class f1_2 implements Annotation {

    /** The annotation whose value this is. */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Protobuf {
        int tag();

        j1_2 intEncoding();
    }

    public final int tag;
    public final j1_2 intEncoding;

    public f1_2(int tag, j1_2 intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Protobuf.class;
    }
}
