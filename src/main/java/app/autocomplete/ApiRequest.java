/*
 * Builds and sends one backend request whose endpoint depends on the integer type fixed in the
 * constructor. A caller first stores a single string payload through setQuery, setProduct or
 * setDate, then calls one request method. That method switches on type to choose the path and the
 * parameter key for the payload, fills the inherited path, params and callback fields, and calls
 * send(). The setters and the request methods share only the value field, so the payload must be
 * set before the request method is called.
 */
package app.autocomplete;

import android.content.Context;

import app.device.BaseRequest;
import app.device.ResponseCallback;

import java.util.HashMap;

public final class ApiRequest extends BaseRequest {
    /**
     * Request code that each request method switches on to pick an endpoint and a parameter key; a
     * code a method does not list falls through to that method's default endpoint.
     */
    public final int type;
    /**
     * The one payload for whichever request is sent; if a request method runs before any setter,
     * null is put into the parameter map as the value.
     */
    public String value;

    public ApiRequest(Context context, int type) {
        super(context);
        this.type = type;
    }

    /**
     * Every branch stores the query in value, so the result is the same for any type; only
     * autocomplete reads it, under the query key.
     */
    public void setQuery(String query) {
        switch (this.type) {
            case 0:
                this.value = query;
                break;
            default:
                this.value = query;
                break;
        }
    }

    /**
     * Stores the product for every type; delete sends it as product for types 8 and 11, and get
     * does so for types 10 and 12.
     */
    public void setProduct(String product) {
        switch (this.type) {
            case 8:
                this.value = product;
                break;
            case 10:
                this.value = product;
                break;
            default:
                this.value = product;
                break;
        }
    }

    /**
     * Stores the date for every type; get sends it under the date key for types 7 and 9 and for
     * its default branch.
     */
    public void setDate(String date) {
        switch (this.type) {
            case 7:
                this.value = date;
                break;
            case 9:
                this.value = date;
                break;
            default:
                this.value = date;
                break;
        }
    }

    /**
     * Type 0 queries exercise autocomplete and any other type queries nutrition autocomplete, both
     * with value under query. Path, params and callback are set before send(), so the request goes
     * out with this call's settings; a later call on the same instance overwrites them.
     */
    public void autocomplete(ResponseCallback callback) {
        switch (this.type) {
            case 0:
                HashMap<String, String> exercisesAutocompleteParams = new HashMap<>();
                exercisesAutocompleteParams.put("query", this.value);
                this.path = "/exercises/autocomplete";
                this.params = exercisesAutocompleteParams;
                this.callback = callback;
                send();
                return;

            default:
                HashMap<String, String> nutritionAutocompleteParams = new HashMap<>();
                nutritionAutocompleteParams.put("query", this.value);
                this.path = "/nutrition/autocomplete";
                this.params = nutritionAutocompleteParams;
                this.callback = callback;
                send();
                return;

        }
    }


    /**
     * Types 5 and 6 delete a logged or favourite exercise keyed by activity, and types 11 and 8
     * delete a logged or favourite product keyed by product. Any other type, including 0, goes to
     * /zenlarex/delete with value under water.
     */
    public void delete(ResponseCallback callback) {
        switch (this.type) {
            case 5:
                HashMap<String, String> exercisesDeleteParams = new HashMap<>();
                exercisesDeleteParams.put("activity", this.value);
                this.path = "/exercises/delete";
                this.params = exercisesDeleteParams;
                this.callback = callback;
                send();
                return;

            case 6:
                HashMap<String, String> exercisesFavouriteDeleteParams = new HashMap<>();
                exercisesFavouriteDeleteParams.put("activity", this.value);
                this.path = "/exercises/favourite/delete";
                this.params = exercisesFavouriteDeleteParams;
                this.callback = callback;
                send();
                return;

            case 8:
                HashMap<String, String> nutritionFavouriteDeleteParams = new HashMap<>();
                nutritionFavouriteDeleteParams.put("product", this.value);
                this.path = "/nutrition/favourite/delete";
                this.params = nutritionFavouriteDeleteParams;
                this.callback = callback;
                send();
                return;

            case 11:
                HashMap<String, String> nutritionDeleteParams = new HashMap<>();
                nutritionDeleteParams.put("product", this.value);
                this.path = "/nutrition/delete";
                this.params = nutritionDeleteParams;
                this.callback = callback;
                send();
                return;

            default:
                HashMap<String, String> zenlarexDeleteParams = new HashMap<>();
                zenlarexDeleteParams.put("water", this.value);
                this.path = "/zenlarex/delete";
                this.params = zenlarexDeleteParams;
                this.callback = callback;
                send();
                return;
        }
    }


    /**
     * Types 7, 9 and the default send value as date, types 10 and 12 send it as product, and type
     * 13 sends it as program. Example: type 9 after setDate(d) sends path /informer/get with
     * params {date=d}.
     */
    public void get(ResponseCallback callback) {
        switch (this.type) {
            case 7:
                HashMap<String, String> exercisesFavouriteGetParams = new HashMap<>();
                exercisesFavouriteGetParams.put("date", this.value);
                this.path = "/exercises/favourite/get";
                this.params = exercisesFavouriteGetParams;
                this.callback = callback;
                send();
                return;

            case 9:
                HashMap<String, String> informerGetParams = new HashMap<>();
                informerGetParams.put("date", this.value);
                this.path = "/informer/get";
                this.params = informerGetParams;
                this.callback = callback;
                send();
                return;

            case 10:
                HashMap<String, String> nutritionProductGetParams = new HashMap<>();
                nutritionProductGetParams.put("product", this.value);
                this.path = "/nutrition/product/get";
                this.params = nutritionProductGetParams;
                this.callback = callback;
                send();
                return;

            case 12:
                HashMap<String, String> nutritionExtraParams = new HashMap<>();
                nutritionExtraParams.put("product", this.value);
                this.path = "/nutrition/extra";
                this.params = nutritionExtraParams;
                this.callback = callback;
                send();
                return;

            case 13:
                HashMap<String, String> programGetProductsParams = new HashMap<>();
                programGetProductsParams.put("program", this.value);
                this.path = "/program/nutrition/get-products";
                this.params = programGetProductsParams;
                this.callback = callback;
                send();
                return;

            default:
                HashMap<String, String> bodyparamsGetParams = new HashMap<>();
                bodyparamsGetParams.put("date", this.value);
                this.path = "/settings/bodyparams/get";
                this.params = bodyparamsGetParams;
                this.callback = callback;
                send();
                return;
        }
    }

    /**
     * Type 2 sends value as viewfrom, type 3 as button, and any other type as payment. The
     * callback is written to before it is stored, so a null callback throws NullPointerException
     * here, unlike the other request methods.
     */
    public void loadPremiumStatistics(ResponseCallback callback) {
        switch (this.type) {
            case 2:
                HashMap<String, String> statisticsPremiumPageParams = new HashMap<>();
                statisticsPremiumPageParams.put("viewfrom", this.value);
                // Both flags are cleared on the callback before send(), so they are already in
                // place when the request goes out.
                callback.showProgress = false;
                callback.showError = Boolean.valueOf(false);
                this.path = "/statistics/premium/page";
                this.params = statisticsPremiumPageParams;
                this.callback = callback;
                send();
                return;

            case 3:
                HashMap<String, String> statisticsPremiumSkulistParams = new HashMap<>();
                statisticsPremiumSkulistParams.put("button", this.value);
                callback.showProgress = false;
                callback.showError = Boolean.valueOf(false);
                this.path = "/statistics/premium/skulist";
                this.params = statisticsPremiumSkulistParams;
                this.callback = callback;
                send();
                return;

            default:
                HashMap<String, String> statisticsPremiumPaymentParams = new HashMap<>();
                statisticsPremiumPaymentParams.put("payment", this.value);
                callback.showProgress = false;
                callback.showError = Boolean.valueOf(false);
                this.path = "/statistics/premium/payment";
                this.params = statisticsPremiumPaymentParams;
                this.callback = callback;
                send();
                return;
        }
    }
}
