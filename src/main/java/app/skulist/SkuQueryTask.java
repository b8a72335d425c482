/*
 * Sends the subscription query asynchronously with SkuDetailsCallback as listener. run returns
 * before the answer arrives, and the answer comes later in
 * SkuDetailsCallback.onSkuDetailsResponse.
 */
package app.skulist;

import app.billing.BillingManager;
import app.skus.SkuQuery;

/**
 * Asks the store for the details of the query's products; the answer goes to the callback.
 */
public final class SkuQueryTask implements Runnable {

    public final BillingManager billing;
    public final SkuQuery query;
    public final SkuDetailsCallback callback;

    public SkuQueryTask(BillingManager billing, SkuQuery query, SkuDetailsCallback callback) {
        this.billing = billing;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public void run() {
        billing.billingClient.querySkuDetailsAsync(query.type, query.skus, callback);
    }
}
