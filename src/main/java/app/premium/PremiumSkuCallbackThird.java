package app.premium;

import android.content.Context;

import app.device.ResponseCallback;

public class PremiumSkuCallbackThird extends ResponseCallback {

    /**
     * Only the context reaches ResponseCallback; the fragment is not stored.
     */
    public PremiumSkuCallbackThird(PremiumInfoFragment fragment, Context context) {
        super(context);
    }
}
