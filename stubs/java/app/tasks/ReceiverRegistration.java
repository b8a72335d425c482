package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.x_2;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Stand-in for Play Billing's purchases-updated receiver: turns the store's broadcast (a response
 * code and purchase JSONs) into a call of the listener.
 */
public final class ReceiverRegistration extends BroadcastReceiver {

    /** The extra holding the response code. */
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    /** The extra holding the purchases, a list of JSON strings. */
    public static final String PURCHASE_DATA = "INAPP_PURCHASE_DATA_LIST";

    public final x_2 manager;
    public final PurchasesUpdatedListener listener;
    public boolean registered;

    public ReceiverRegistration(x_2 manager, PurchasesUpdatedListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra(RESPONSE_CODE, 6);
        List<Purchase> purchases = null;
        ArrayList<String> data = intent.getStringArrayListExtra(PURCHASE_DATA);
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                for (String json : data) {
                    purchases.add(new Purchase(json));
                }
            } catch (JSONException e) {
                code = 6;
                purchases = null;
            }
        }
        listener.onPurchasesUpdated(new HolderSource(code, ""), code == 0 ? purchases : null);
    }
}
