package app.model2;

import java.util.Map;

/** Stand-in for Guava's AbstractMapEntry (shaded): equality, hash and text of a map entry from its key and value. */
public abstract class z_2 implements Map.Entry {

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry that = (Map.Entry) object;
        return l_2.b(getKey(), that.getKey()) && l_2.b(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        Object k = getKey();
        Object v = getValue();
        return (k == null ? 0 : k.hashCode()) ^ (v == null ? 0 : v.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
