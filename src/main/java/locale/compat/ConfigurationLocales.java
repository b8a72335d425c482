/*
 * Reads the locales of a Configuration as a LocaleSet. It wraps the platform LocaleList on API 24
 * and later, and falls back to the single legacy locale field on older versions.
 */
package locale.compat;

import android.content.res.Configuration;
import android.os.Build;

public final class ConfigurationLocales {

    public static LocaleSet fromConfiguration(Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new LocaleSet(new PlatformLocales(configuration.getLocales()));
        } else {
            return LocaleSet.of(configuration.locale);
        }
    }
}
