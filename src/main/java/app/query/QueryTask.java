/*
 * Runs one of two billing steps, chosen by the constructor that made it. Kind 0 sends the
 * subscription query asynchronously with itself as listener, then fills its inventory from the
 * answer and passes it to PurchaseFlow.onQueried. Kind 1 looks up a SKU that such a query stored
 * in skuDetailsById and launches the billing flow for it. Kind 1 therefore needs a finished kind 0
 * first, or it reports E_QUERY_FAILED for the missing SKU.
 */
package app.query;

import android.app.Activity;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import app.billing.BillingManager;
import app.billing.LogSink;
import app.inventory.Inventory;
import app.skus.SkuQuery;
import app.tasks.HolderSource;
import app.tasks.SkuDetailsResponseListener;

/**
 * A billing step run once the client is ready. Kind 0 queries the premium products into the
 * inventory and hands it to the purchase flow; kind 1 starts buying one product that an earlier
 * query found, telling the sink a message, or E_QUERY_FAILED when it can't.
 */
public final class QueryTask implements Runnable, SkuDetailsResponseListener {

    /**
     * 0 or 1, set by the constructor; it picks the branch in run and decides which of the other
     * fields are null.
     */
    public final int kind;
    public final BillingManager billing;
    public final Inventory inventory;
    public final PurchaseFlow flow;
    public final String skuId;
    public final LogSink sink;

    public QueryTask(BillingManager billing, Inventory inventory, PurchaseFlow flow) {
        this.kind = 0;
        this.billing = billing;
        this.inventory = inventory;
        this.flow = flow;
        this.skuId = null;
        this.sink = null;
    }

    public QueryTask(BillingManager billing, String skuId, LogSink sink) {
        this.kind = 1;
        this.billing = billing;
        this.inventory = null;
        this.flow = null;
        this.skuId = skuId;
        this.sink = sink;
    }

    @Override
    public void run() {
        if (kind == 0) {
            SkuQuery query = new SkuQuery();
            // Returns at once; the answer arrives later through onSkuDetailsResponse on this same
            // object.
            billing.billingClient.querySkuDetailsAsync(query.type, query.skus, this);
            return;
        }
        SkuDetails sku = billing.skuDetailsById.get(skuId);
        if (sku == null) {
            sink.logError("E_QUERY_FAILED", "Product not queried: " + skuId, null);
            return;
        }
        // The cast needs billing.context to be an Activity; any other Context throws
        // ClassCastException here.
        HolderSource result = billing.billingClient.launchBillingFlow((Activity) billing.context, sku);
        if (result.responseCode != 0) {
            sink.logError("E_QUERY_FAILED", "Purchase could not start: " + result.responseCode, null);
            return;
        }
        sink.logMessage(result);
    }

    /** Kind 0: fills the inventory with the answer and hands it to the flow. */
    @Override
    public void onSkuDetailsResponse(HolderSource result, List<SkuDetails> skuDetails) {
        // A null list adds nothing, but the flow is still told, so it can report the failure from
        // the code and the inventory.
        if (skuDetails != null) {
            for (SkuDetails sku : skuDetails) {
                // Keyed by sku.b(); a repeated key replaces the earlier entry.
                inventory.skus.put(sku.b(), sku);
            }
        }
        flow.onQueried(result, inventory);
    }
}
