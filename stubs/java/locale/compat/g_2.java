package locale.compat;

import java.util.Locale;

/** Stand-in for AndroidX's LocaleListInterface: an ordered list of locales. */
public interface g_2 {

    /** The platform list behind it, or null (getLocaleList). */
    Object a();

    Locale get(int index);

    int size();
}
