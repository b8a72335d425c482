/*
 * Adapts a platform LocaleList to the g_2 interface. Index lookup, size, hashing and text form are
 * delegated to the wrapped list, and equality compares it with another g_2's a() value.
 */
package locale.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Implementation of {@link g_2} based on {@link LocaleList}.
 *
 */
public final class PlatformLocales implements g_2 {

    public final LocaleList list;

    public PlatformLocales(LocaleList list) {
        this.list = list;
    }

    // Returns the wrapped platform list
    @Override
    public Object a() {
        return list;
    }

    @Override
    public Locale get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean equals(Object obj) {
        // The argument is cast to g_2, so a non-g_2 object throws ClassCastException and null
        // throws NullPointerException rather than returning false.
        return list.equals(((g_2) obj).a());
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
