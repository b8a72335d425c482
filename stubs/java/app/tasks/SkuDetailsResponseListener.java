package app.tasks;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener. */
public interface SkuDetailsResponseListener {

    /** The query's result and, when it is OK, the details found. */
    void onSkuDetailsResponse(HolderSource result, List<SkuDetails> skuDetails);
}
