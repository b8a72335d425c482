package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Play Billing's SkuDetails: the store's JSON of one product. */
public final class SkuDetails {

    public final JSONObject json;

    public SkuDetails(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** The product id (getSku). */
    public String b() {
        return json.optString("productId");
    }

    /** The subscription period, ISO 8601 such as P1M (getSubscriptionPeriod). */
    public String c() {
        return json.optString("subscriptionPeriod");
    }

    /** The product's title. */
    public String getTitle() {
        return json.optString("title");
    }

    /** The formatted price. */
    public String getPrice() {
        return json.optString("price");
    }
}
