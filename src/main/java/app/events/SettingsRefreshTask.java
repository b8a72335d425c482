package app.events;

import android.content.Context;

import app.sdk.SdkConfig;
import app.settings.AttributionInfo;
import app.shield.CrashGuard;

/**
 * Reloads event rules and enables SettingsLoader unless attribution info reports limited tracking.
 */
public final class SettingsRefreshTask implements Runnable {

    public static final SettingsRefreshTask INSTANCE = new SettingsRefreshTask();

    @Override
    public final void run() {
        if (CrashGuard.isCrashing(this)) {
            return;
        }
        try {
            boolean trackingLimited = true;
            Context context = SdkConfig.getApplicationContext();
            AttributionInfo info = AttributionInfo.get(context);
            // Missing attribution info counts as not limited, so rules still load.
            if (info == null || !info.trackingLimited) {
                trackingLimited = false;
            }
            if (!trackingLimited) {
                SettingsLoader.loadRules(SettingsLoader.INSTANCE);
                // The enabled flag is set only if the loader class is not flagged by CrashGuard
                // after loading.
                if (!CrashGuard.isCrashing(SettingsLoader.class)) {
                    try {
                        SettingsLoader.enabled = true;
                    } catch (Throwable th) {
                        CrashGuard.handle(th, SettingsLoader.class);
                    }
                }
            }
        } catch (Throwable th2) {
            CrashGuard.handle(th2, this);
        }
    }
}
