package qd;

/** Stand-in for Kotlin's KProperty: a property, known by its name. */
public interface f_2<V> {

    String getName();
}
