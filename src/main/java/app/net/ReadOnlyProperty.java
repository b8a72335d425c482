/*
 * Supplies a property's value, given the owning object and a descriptor of the property.
 */
package app.net;

public interface ReadOnlyProperty<T> {

    T getValue(Object thisRef, qd.f_2<?> property);

}
