package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.appcompat.widget.x_2;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Play Billing's client. No store is bound: the client counts as connected from the
 * start (unless the setting {@link #UNAVAILABLE} is "true", when it must bind a store that the
 * device lacks), the store sells the fixed {@link #STORE} products, and a purchase flow never
 * ends by itself: only a test's call of {@link #testPurchase()} reports a purchase.
 */
public final class BillingClientImpl implements BillingClient {

    /** The system property that leaves the client disconnected, so setup finds no store. */
    public static final String UNAVAILABLE = "billing.unavailable";
    /** The products the store sells, as the store describes them. */
    public static final String[] STORE = {
            "{\"productId\":\"premium_1_month\",\"type\":\"subs\",\"title\":\"Премиум на 1 месяц\",\"price\":\"149,00 ₽\",\"subscriptionPeriod\":\"P1M\"}",
            "{\"productId\":\"premium_3_months\",\"type\":\"subs\",\"title\":\"Премиум на 3 месяца\",\"price\":\"379,00 ₽\",\"subscriptionPeriod\":\"P3M\"}",
            "{\"productId\":\"premium_12_months\",\"type\":\"subs\",\"title\":\"Премиум на 12 месяцев\",\"price\":\"1190,00 ₽\",\"subscriptionPeriod\":\"P1Y\"}"};

    /** The client whose purchase flow waits for an outcome, or null. */
    static BillingClientImpl flowClient;
    static int purchaseCount;

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;
    public final x_2 broadcastManager;
    public BillingServiceConnection serviceConnection;
    public final Context applicationContext;
    /** The same context as {@link #applicationContext}. */
    public final Context context;
    public final String libraryVersion;
    public BillingService service;
    public ExecutorService executorService;
    /** The product of the waiting purchase flow, or null. */
    public SkuDetails pendingSku;

    public BillingClientImpl(String libraryVersion, boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.context = applicationContext;
        this.libraryVersion = libraryVersion != null ? libraryVersion : "4.0.0";
        this.broadcastManager = new x_2(applicationContext, listener);
        this.connectionState = Boolean.getBoolean(UNAVAILABLE) ? 0 : 2;
    }

    @Override
    public boolean isReady() {
        return connectionState == 2;
    }

    /**
     * Answers on the calling thread before returning, where Play Billing queries the store in the
     * background and calls the listener later.
     */
    @Override
    public void querySkuDetailsAsync(String type, List<String> skus, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            listener.onSkuDetailsResponse(BillingResults.SERVICE_DISCONNECTED, null);
            return;
        }
        List<SkuDetails> found = new ArrayList<>();
        for (String json : STORE) {
            SkuDetails sku = details(json);
            if (skus.contains(sku.b()) && type.equals(sku.json.optString("type"))) {
                found.add(sku);
            }
        }
        listener.onSkuDetailsResponse(BillingResults.OK, found);
    }

    /**
     * This only records the flow: the activity is ignored and no store screen opens, where Play
     * Billing starts the store's purchase activity.
     */
    @Override
    public HolderSource launchBillingFlow(Activity activity, SkuDetails sku) {
        if (!isReady()) {
            return BillingResults.SERVICE_DISCONNECTED;
        }
        for (String json : STORE) {
            if (details(json).b().equals(sku.b())) {
                synchronized (BillingClientImpl.class) {
                    pendingSku = sku;
                    flowClient = this;
                }
                return BillingResults.OK;
            }
        }
        return BillingResults.ITEM_UNAVAILABLE;
    }

    /**
     * Test-only: the store reports the waiting purchase flow as paid, through the client's
     * purchases-updated receiver. Throws IllegalStateException when no flow waits.
     */
    public static void testPurchase() {
        BillingClientImpl client;
        SkuDetails sku;
        int n;
        synchronized (BillingClientImpl.class) {
            client = flowClient;
            if (client == null || client.pendingSku == null) {
                throw new IllegalStateException("No purchase flow is waiting");
            }
            sku = client.pendingSku;
            client.pendingSku = null;
            flowClient = null;
            n = ++purchaseCount;
        }
        JSONObject purchase = new JSONObject();
        try {
            purchase.put("orderId", "GPA.TEST-" + n)
                    .put("packageName", client.applicationContext.getPackageName())
                    .put("productId", sku.b())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", "test-token-" + n)
                    .put("acknowledged", false);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<String> data = new ArrayList<>();
        data.add(purchase.toString());
        Intent intent = new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .putExtra(ReceiverRegistration.RESPONSE_CODE, 0)
                .putStringArrayListExtra(ReceiverRegistration.PURCHASE_DATA, data);
        ((ReceiverRegistration) client.broadcastManager.d).onReceive(client.applicationContext, intent);
    }

    static SkuDetails details(String json) {
        try {
            return new SkuDetails(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
