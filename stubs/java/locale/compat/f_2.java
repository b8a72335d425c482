package locale.compat;

import java.util.Arrays;
import java.util.Locale;

/** Stand-in for AndroidX's LocaleListCompatWrapper: a locale list without the platform's LocaleList. */
public final class f_2 implements g_2 {

    public final Locale[] locales;

    public f_2(Locale[] locales) {
        // Duplicate and null entries are kept, while LocaleListCompatWrapper drops repeats and
        // throws NullPointerException on a null.
        this.locales = locales.clone();
    }

    @Override
    public Object a() {
        return null;
    }

    @Override
    public Locale get(int index) {
        return locales[index];
    }

    @Override
    public int size() {
        return locales.length;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Arrays.equals(locales, ((f_2) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}
