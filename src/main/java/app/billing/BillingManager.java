/*
 * Connects to the Play billing service and reports purchase updates to the app's server.
 * executeWhenReady runs a task at once when the ready flag is set. Otherwise it tries to bind the
 * billing service, handing over a BillingSetupCallback that sets the flag and runs the task on a
 * zero response code. onPurchasesUpdated collects purchases, flattens each into a Bundle and then
 * into JSON, and posts them with a SettingsSaveRequest whose success marks the app premium.
 */
package app.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import androidx.appcompat.widget.x_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.application.SelrerioApplication;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.tasks.BillingClient;
import app.tasks.BillingClientImpl;
import app.tasks.BillingResults;
import app.tasks.BillingServiceConnection;
import app.tasks.HolderSource;
import app.tasks.PurchasesUpdatedListener;
import app.tasks.ReceiverRegistration;

import app.device.ResponseCallback;
import app.logging.BillingLog;
import app.settings.upload.SettingsSaveRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Set only by BillingSetupCallback after a zero setup response; while it is false, every
     * executeWhenReady call goes through the connection logic.
     */
    public boolean ready;
    public final Context context;
    /**
     * Purchases from every successful update accumulate here, and each upload is built from the
     * whole list.
     */
    public final List<Purchase> purchases = new ArrayList<>();
    public BillingClient billingClient;
    public final HashMap<String, SkuDetails> skuDetailsById = new HashMap<>();

    public BillingManager(Context context) {
        this.context = context;
        // A null context is rejected before the client is built.
        if (context != null) {
            this.billingClient = new BillingClientImpl(null, true, context, this);
        } else {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
    }

    public final void executeWhenReady(final Runnable runnable) {
        // Once ready, the task runs synchronously on the caller's thread with no connection check.
        if (ready) {
            runnable.run();
        } else {
            BillingSetupCallback setupCallback = new BillingSetupCallback(this, runnable);
            BillingClientImpl client = (BillingClientImpl) billingClient;
            HolderSource result;
            // Each early branch below only picks a result; the setup callback then receives it,
            // and only a zero response code runs the task.
            if (client.isReady()) {
                BillingLog.info("BillingClient", "Service connection is valid. No need to re-initialize.");
                result = BillingResults.CONNECTION_VALID;
            } else if (client.connectionState == 1) {
                BillingLog.warn("BillingClient", "Client is already in the process of connecting to billing service.");
                result = BillingResults.ALREADY_CONNECTING;
            } else if (client.connectionState == 3) {
                BillingLog.warn("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                result = BillingResults.CLIENT_CLOSED;
            } else {
                // Marking state 1 before binding means a second call made meanwhile takes the
                // already-connecting branch instead of binding again.
                client.connectionState = 1;

                // Register the purchases-updated receiver once before binding.
                x_2 broadcastManager = client.broadcastManager;
                ReceiverRegistration receiver = (ReceiverRegistration) broadcastManager.d;
                Context receiverContext = (Context) broadcastManager.c;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // The registered flag keeps repeated connection attempts from registering the
                // receiver twice.
                if (!receiver.registered) {
                    receiverContext.registerReceiver((ReceiverRegistration) receiver.manager.d, filter);
                    receiver.registered = true;
                }

                BillingLog.info("BillingClient", "Starting in-app billing setup.");
                // The setup callback goes to the service connection, so on a successful bind it is
                // not called from this method.
                client.serviceConnection = new BillingServiceConnection(client, setupCallback);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                // Only the first resolved service is checked; it must belong to
                // com.android.vending and name a class.
                List<ResolveInfo> services = client.applicationContext.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;
                        String message;
                        if ("com.android.vending".equals(packageName) && className != null) {
                            ComponentName component = new ComponentName(packageName, className);
                            // The bind uses an explicit copy of the intent that names the resolved
                            // component and carries the client's library version.
                            Intent explicitIntent = new Intent(intent);
                            explicitIntent.setComponent(component);
                            explicitIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
                            if (client.applicationContext.bindService(explicitIntent, client.serviceConnection, 1)) {
                                BillingLog.info("BillingClient", "Service was bonded successfully.");
                                // Returning here skips onSetupFinished, so the ready flag and the
                                // task then depend on the service connection.
                                return;
                            }
                            message = "Connection to Billing service is blocked.";
                        } else {
                            message = "The device doesn't have valid Play Store.";
                        }
                        BillingLog.warn("BillingClient", message);
                    }
                }
                // Every path that reaches here (no service, a wrong package or a refused bind)
                // resets the state to 0, so a later call is not stopped by the connecting or
                // closed checks, and reports SERVICE_UNAVAILABLE.
                client.connectionState = 0;
                BillingLog.info("BillingClient", "Billing service unavailable on device.");
                result = BillingResults.SERVICE_UNAVAILABLE;
            }
            setupCallback.onSetupFinished(result);
        }
    }

    @Override
    public void onPurchasesUpdated(HolderSource result, List<Purchase> purchases) {
        // Non-zero codes and a null list are ignored, leaving the stored purchases unchanged.
        if (result.responseCode == 0 && purchases != null) {
            this.purchases.addAll(purchases);

            Bundle bundle = new Bundle();
            ArrayList<Bundle> arrayList = new ArrayList<>();

            // The loop walks the whole stored list, so purchases from earlier updates are
            // flattened and uploaded again alongside the new ones.
            for (Purchase item : this.purchases) {
                Bundle resultBundle = new Bundle();
                // A missing acknowledged field counts as true.
                resultBundle.putBoolean("acknowledged", item.c.optBoolean("acknowledged", true));
                resultBundle.putString("orderId", item.c.optString("orderId"));
                ArrayList<String> arrayList2 = new ArrayList<>();

                // Product ids come from the productIds array when present, otherwise from the
                // single productId field; only the first one is kept below.
                if (item.c.has("productIds")) {
                    JSONArray jsonArray = item.c.optJSONArray("productIds");

                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            arrayList2.add(jsonArray.optString(i));
                        }
                    }
                } else if (item.c.has("productId")) {
                    arrayList2.add(item.c.optString("productId"));
                }

                resultBundle.putString("productId", arrayList2.get(0));
                // The raw purchase state is mapped to two values: 4 becomes 2, while any other
                // value, or a missing one read as 1, becomes 1.
                resultBundle.putInt("purchaseState", item.c.optInt("purchaseState", 1) != 4 ? 1 : 2);
                resultBundle.putLong("purchaseTime", item.c.optLong("purchaseTime"));
                resultBundle.putString("packageName", item.c.optString("packageName"));
                // The token key is preferred, with purchaseToken as the fallback.
                resultBundle.putString("purchaseToken", item.c.optString("token", item.c.optString("purchaseToken")));
                arrayList.add(resultBundle);
            }

            bundle.putParcelableArrayList("results", arrayList);
            bundle.putInt("responseCode", 0);

            if (arrayList.size() > 0) {
                SettingsSaveRequest request = new SettingsSaveRequest(context, 0);
                // The bundles are stored as the request payload and read back from it below to
                // build the JSON.
                request.payload = arrayList;
                ResponseCallback callback = new ResponseCallback(context) {
                    @Override
                    public void onSuccess(Context context, JsonObject response) {
                        // On success the premium flag is saved and the view updated. The callback's
                        // context must be a MainActivity or the cast throws.
                        jc.a_2.b_2 editor = SelrerioApplication.instance.getSettings().edit();
                        editor.putBoolean("app_premium", true);
                        editor.a.apply();

                        ((MainActivity) this.context).updatePremiumView(true);
                    }

                    @Override
                    public void onError(Context context, JsonObject response) {

                    }
                };

                HashMap<String, String> params = new HashMap<>();
                JsonArray purchasesArray = new JsonArray();

                // Each bundle becomes a JSON object with lower-case keys, so orderId becomes
                // orderid, and so on.
                for (Bundle bundle2 : (List<Bundle>) request.payload) {
                    JsonObject purchaseJson = new JsonObject();
                    purchaseJson.addProperty("acknowledged", bundle2.getBoolean("acknowledged"));
                    purchaseJson.addProperty("orderid", bundle2.getString("orderId"));
                    purchaseJson.addProperty("productid", bundle2.getString("productId"));
                    purchaseJson.addProperty("purchasestate", bundle2.getInt("purchaseState"));
                    purchaseJson.addProperty("purchasetime", bundle2.getLong("purchaseTime"));
                    purchaseJson.addProperty("packagename", bundle2.getString("packageName"));
                    purchaseJson.addProperty("purchasetoken", bundle2.getString("purchaseToken"));
                    purchasesArray.add(purchaseJson);
                }

                // serializeNulls writes null members as JSON null instead of dropping them, and
                // the whole array goes out as one string parameter named purchases.
                params.put("purchases", new GsonBuilder().serializeNulls().create().toJson(purchasesArray));
                request.url = "/payment/google/put";
                request.params = params;
                request.callback = callback;
                // The request runs with the callback above; only success updates settings and the
                // view, while errors are ignored.
                request.execute();
            }
        }
    }
}
