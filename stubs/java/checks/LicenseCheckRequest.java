package checks;

import callback.LicenseErrorHandler;
import support.DeviceRule;

/**
 * Stand-in for LVL's LicenseValidator: one pending licence check and whom to tell its answer. No
 * answer is ever verified here, so only the callback is kept.
 */
public final class LicenseCheckRequest {

    /** Told the answer. */
    public final LicenseErrorHandler callback;

    public LicenseCheckRequest(LicenseCheckPolicy policy, DeviceRule deviceRule, LicenseErrorHandler callback,
            int nonce, String packageName, String versionCode) {
        this.callback = callback;
    }
}
