package app.premium;

import android.content.Context;

import app.device.ResponseCallback;

public class PremiumSkuCallbackSecond extends ResponseCallback {

    /**
     * Only the context reaches ResponseCallback; the fragment is not stored.
     */
    public PremiumSkuCallbackSecond(PremiumInfoFragment fragment, Context context) {
        super(context);
    }
}
