package app.tasks;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for Play Billing's BillingClient. */
public interface BillingClient {

    /** Whether the client is connected to the store. */
    boolean isReady();

    /** Asks the store for the details of the products of that type (querySkuDetailsAsync). */
    void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsResponseListener listener);

    /** Starts buying the product; the outcome comes to the PurchasesUpdatedListener. */
    HolderSource launchBillingFlow(Activity activity, SkuDetails sku);
}
