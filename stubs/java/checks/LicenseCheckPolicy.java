package checks;

import android.content.Context;

/**
 * Stand-in for LVL's ServerManagedPolicy. No licence is ever cached, so it never allows access.
 */
public final class LicenseCheckPolicy {

    public LicenseCheckPolicy(Context context, LicenseRequestParams params) {
    }

    /** allowAccess: always false. */
    public boolean a() {
        return false;
    }
}
