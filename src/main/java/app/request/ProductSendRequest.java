/*
 * Holds the fields of one food-diary entry as strings on a BaseRequest. It builds no path or
 * params itself, so the caller must fill them before sending.
 */
package app.request;

import android.content.Context;

import app.device.BaseRequest;

/**
 * Logs a food: amount grams of the product at a meal on a day. The caller fills path and params
 * from these fields.
 */
public final class ProductSendRequest extends BaseRequest {
    public String productId;
    public String amount;
    public String mealType;
    public String date;
    public String systemDate;

    public ProductSendRequest(Context context) {
        super(context);
    }
}
