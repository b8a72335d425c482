/*
 * Response callback for the premium statistics request, constructed from a context handed to
 * ResponseCallback.
 */
package app.dashboard;

import android.content.Context;

import app.device.ResponseCallback;

public class PurchaseCallback extends ResponseCallback {

    public PurchaseCallback(PremiumScreen screen, Context context) {
        super(context);
    }

}
