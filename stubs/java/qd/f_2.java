package qd;

/** Stand-in for Kotlin's KProperty: a property, as a delegate is told which one it serves. */
public interface f_2<V> {
}
