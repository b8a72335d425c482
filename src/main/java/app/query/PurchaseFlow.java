/*
 * Receives the outcome of the premium product query made by QueryTask kind 0. On success it copies
 * the found products into the billing manager's skuDetailsById, where QueryTask kind 1 later looks
 * them up to start buying; any failure is reported instead.
 */
package app.query;

import app.billing.BillingManager;
import app.billing.LogSink;
import app.inventory.Inventory;
import app.tasks.HolderSource;

/**
 * The first step of a purchase: keeps the queried products in the billing manager, then tells the
 * sink (a message), or tells it E_ITEM_NOT_QUERIED when the query failed.
 */
public final class PurchaseFlow {

    public final BillingManager billing;
    public final LogSink sink;

    public PurchaseFlow(BillingManager billing, LogSink sink) {
        this.billing = billing;
        this.sink = sink;
    }

    /** Takes the result of the product query and the inventory it filled. */
    public void onQueried(HolderSource result, Inventory inventory) {
        // A non-zero response code and an empty inventory both count as failure and return before
        // putAll, so an empty answer never changes skuDetailsById.
        if (result.responseCode != 0 || inventory.skus.isEmpty()) {
            sink.logError("E_ITEM_NOT_QUERIED", "Product query failed: " + result.responseCode, null);
            return;
        }
        billing.skuDetailsById.putAll(inventory.skus);
        sink.logMessage(inventory);
    }
}
