package app.events;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.SdkConfig;
import app.settings.AppSettings;
import app.shield.CrashGuard;

/**
 * Fetches app settings and rebuilds the EventRule registry from their rules JSON.
 */
public final class SettingsLoader {

    public static boolean enabled;
    public static final SettingsLoader INSTANCE = new SettingsLoader();

    public static final void loadRules(SettingsLoader loader) {
        if (CrashGuard.isCrashing(SettingsLoader.class)) {
            return;
        }
        try {
            if (!CrashGuard.isCrashing(loader)) {
                try {
                    AppSettings settings = com.facebook.internal.b_2.f(SdkConfig.getApplicationId(), false);
                    // A null settings object or null rules string leaves the existing registry
                    // untouched.
                    if (settings != null) {
                        String rules = settings.rulesJson;
                        if (rules != null) {
                            EventRule eventRule = EventRule.EMPTY;
                            try {
                                // The registry is cleared before parsing. If the JSON is
                                // malformed, the exception is swallowed and the registry stays
                                // empty.
                                EventRule.getRegistry().clear();
                                EventRule.updateRules(new JSONObject(rules));
                            } catch (JSONException e2) {
                            }
                        }
                    }
                } catch (Throwable th2) {
                    CrashGuard.handle(th2, loader);
                }
            }
        } catch (Throwable th3) {
            CrashGuard.handle(th3, SettingsLoader.class);
        }
    }
}
