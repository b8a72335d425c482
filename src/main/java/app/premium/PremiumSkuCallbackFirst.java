package app.premium;

import android.content.Context;

import app.device.ResponseCallback;

public class PremiumSkuCallbackFirst extends ResponseCallback {

    /**
     * Only the context reaches ResponseCallback; the fragment is not stored.
     */
    public PremiumSkuCallbackFirst(PremiumInfoFragment fragment, Context context) {
        super(context);
    }
}
