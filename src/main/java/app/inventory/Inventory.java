/*
 * Holds the store's product details in one public map keyed by product id.
 */
package app.inventory;

import com.android.billingclient.api.SkuDetails;

import java.util.HashMap;

/**
 * The products the store described, by product id.
 */
public final class Inventory {

    public final HashMap<String, SkuDetails> skus = new HashMap<>();
}
