/*
 * Receives the outcome of the purchase chain for one SKU and reacts with further billing work or a
 * toast. A logged message schedules a new QueryTask on the same BillingManager for this SKU's b()
 * value. That task's inner sink ignores messages and toasts only on the E_QUERY_FAILED tag, while
 * an error logged here toasts only on E_ITEM_NOT_QUERIED. Both toasts show the same long error
 * string, and all other tags pass silently.
 */
package app.dashboard;

import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.selrerio.app.android.R;

import app.billing.BillingManager;
import app.billing.LogSink;
import app.query.QueryTask;

public class SkuPurchaseCallback extends LogSink {

    public final PremiumScreen screen;
    public final BillingManager billingClient;
    public final SkuDetails sku;

    public SkuPurchaseCallback(PremiumScreen screen,
                               BillingManager billingClient,
                               SkuDetails sku) {
        this.screen = screen;
        this.billingClient = billingClient;
        this.sku = sku;
    }

    @Override
    public void logMessage(Object message) {
        BillingManager billingClient = this.billingClient;
        String skuId = this.sku.b();
        billingClient.executeWhenReady(
            new QueryTask(
                billingClient, skuId,
                new LogSink() {
                    @Override
                    public void logMessage(Object message) { }
                    @Override
                    public void logError(String tag, String info, Throwable t) {
                        if (tag.equals("E_QUERY_FAILED")) {
                            final Toast toast = Toast.makeText(
                                    screen.context,
                                    screen.context.getString(
                                            R.string.premium_skus_google_error
                                    ),
                                    Toast.LENGTH_LONG
                            );
                            toast.show();
                        }
                    }
                }
            )
        );
    }

    @Override
    public void logError(String tag, String info, Throwable t) {
        // Tags are compared by calling equals on them, so a null tag throws NullPointerException.
        if (tag.equals("E_ITEM_NOT_QUERIED")) {
            final Toast toast = Toast.makeText(
                    screen.context,
                    screen.context.getString(
                            R.string.premium_skus_google_error
                    ),
                    Toast.LENGTH_LONG
            );
            toast.show();
        }
    }

}
