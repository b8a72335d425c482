/*
 * A ResponseCallback built from a context alone; it adds no handling of its own.
 */
package app.premium;

import android.content.Context;

import app.device.ResponseCallback;

public class SkuStatisticsCallback extends ResponseCallback {

    /**
     * Only the context reaches ResponseCallback; the fragment is not stored.
     */
    public SkuStatisticsCallback(PremiumInfoFragment fragment, Context context) {
        super(context);
    }
}
