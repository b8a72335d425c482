/*
 * Handles a click on one SKU of the premium screen by sending a statistics request and then
 * starting a billing query for it. The chain is assembled per click: a QueryTask over a new
 * BillingManager and Inventory, with a PurchaseFlow holding a SkuPurchaseCallback for this SKU.
 */
package app.dashboard;

import android.view.View;

import com.android.billingclient.api.SkuDetails;

import app.autocomplete.ApiRequest;
import app.billing.BillingManager;
import app.inventory.Inventory;
import app.query.PurchaseFlow;
import app.query.QueryTask;

public final class PurchaseClickListener implements View.OnClickListener {

    public final PremiumScreen screen;
    public final SkuDetails sku;

    public PurchaseClickListener(PremiumScreen screen, SkuDetails sku) {
        this.screen = screen;
        this.sku = sku;
    }

    @Override
    public final void onClick(View v) {
        // Each click reports the SKU's b() value as a payment statistic. It also builds a fresh
        // BillingManager and query chain.
        ApiRequest request = new ApiRequest(screen.context, 4);
        request.value = sku.b();
        request.loadPremiumStatistics(new PurchaseCallback(screen, screen.context));
        BillingManager billingManager = new BillingManager(screen.context);
        Inventory inventory = new Inventory();
        SkuPurchaseCallback callback = new SkuPurchaseCallback(screen, billingManager, sku);
        PurchaseFlow purchaseFlow = new PurchaseFlow(billingManager, callback);
        // The task goes to executeWhenReady on the same manager that the task and flow were given.
        billingManager.executeWhenReady(new QueryTask(billingManager, inventory, purchaseFlow));
    }

}
