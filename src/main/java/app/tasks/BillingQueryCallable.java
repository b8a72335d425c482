/*
 * Wraps a single buy-intent request to the billing service as a Callable. The constructor stores
 * the client, API version, SKU details, type and extra parameters. call() forwards them, together
 * with the app's package name, in one remote request and returns the service's result.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class BillingQueryCallable implements Callable {

    public final BillingClientImpl client;
    public final SkuDetails skuDetails;
    public final int apiVersion;
    public final String type;
    public final Bundle extraParams;

    @Override
    public final Object call() throws RemoteException {
        BillingClientImpl client = this.client;
        int apiVersion = this.apiVersion;
        SkuDetails skuDetails = this.skuDetails;
        String type = this.type;
        Bundle extraParams = this.extraParams;
        // The package name is read from the client's context when call() runs, not at
        // construction.
        return client.service.requestBuyIntent(apiVersion, client.context.getPackageName(), skuDetails.b(), type, null, extraParams);
    }

    public BillingQueryCallable(BillingClientImpl client, int apiVersion, SkuDetails skuDetails2, String type, ProductScanFragment listener, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.skuDetails = skuDetails2;
        this.type = type;
        this.extraParams = extraParams;
    }
}
