package app.model2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for an R8-outlined piece of Firebase's FieldDescriptor builder: a field's annotations as a fixed map. */
public final class o2_2 {

    /** Puts the annotation into the map under its type and returns a fixed copy of the other map. */
    public static Map<Class<? extends Annotation>, Annotation> a(Annotation annotation, Map map, Annotation unused, Map copied) {
        map.put(annotation.annotationType(), annotation);
        return Collections.unmodifiableMap(new HashMap<Class<? extends Annotation>, Annotation>(copied));
    }
}
