package locale.compat;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

/**
 * Ordered list of {@link Locale}s.
 * <br>
 * Use {@link #of(Locale...)} to obtain instance of this class.
 *
 */
public final class LocaleSet {

    public static final int DEFAULT_MODE = 0;

    static {
        // The created empty list is not kept
        of();
    }

    public g_2 locales;

    public LocaleSet(g_2 localeCollection) {
        this.locales = localeCollection;
    }

    /**
     * Creates a new list of locales.
     * <br>
     * The list could be empty. Locales and their order are determined by {@link Locale} argument.
     *
     * @param locales locales to create a list of
     * @return list of locales
     */
    public static LocaleSet of(Locale... locales) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // API 24 and up is backed by the platform LocaleList, which rejects null or repeated
            // locales; older levels use f_2.
            return new LocaleSet(new PlatformLocales(new LocaleList(locales)));
        }
        return new LocaleSet(new f_2(locales));
    }

    /**
     * Retrieves locale at given index.
     *
     * @param index index to retrieve locale for
     * @return locale at index
     */
    public Locale get(int index) {
        return locales.get(index);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LocaleSet)) {
            return false;
        }

        // Equality and hash code delegate to the wrapped collection, so two sets are equal only
        // when their collections compare equal.
        return locales.equals(((LocaleSet) obj).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }

    @Override
    public String toString() {
        return locales.toString();
    }
}
