package app.tasks;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener. */
public interface PurchasesUpdatedListener {

    /** A purchase flow ended: its result and, when OK, the purchases. */
    void onPurchasesUpdated(HolderSource result, List<Purchase> purchases);
}
