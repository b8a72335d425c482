/*
 * Callers create a loader with a type and fill the fields that type needs through the matching
 * setter. They then call load(), which builds the parameter map and endpoint path from type and
 * hands both, with the callback, to the inherited send(). Setters only store values, and several
 * write the same fields (itemId, date), so the last setter called before load() wins. The reply
 * goes to the ResponseCallback passed to load().
 */
package app.loader;

import android.content.Context;

import java.util.HashMap;

import app.device.BaseRequest;
import app.device.ResponseCallback;

/**
 * Sends one API call whose endpoint and parameters depend on type: 0 edits a logged exercise,
 * 1 gets the exercise diary, 2 adds a favourite exercise, 3 adds a favourite product, 4 sends
 * feedback, 5 edits a logged food, 6 gets the food diary, 7 gets the day's results, 9 gets the
 * nutrition programs and any other type gets the water diary. Each setter fills what its type
 * sends.
 */
public final class DataLoader extends BaseRequest {
    /**
     * This is fixed at construction, so one loader only ever sends one kind of call. Another kind
     * of call needs a new DataLoader.
     */
    public final int type;
    /** The day asked for (yyyy-MM-dd). */
    public String date;
    /** Today on this device (yyyy-MM-dd). */
    public String systemDate;
    /** The logged item, exercise or product the call is about. */
    public String itemId;
    public String amount;
    public String feedbackType;
    public String message;

    public DataLoader(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Types 0 and 5: the logged item and its new amount. */
    public void setParams(String itemId, String amount) {
        this.itemId = itemId;
        this.amount = amount;
    }

    /** Type 2: the exercise to add to the favourites, on date. */
    public void setExerciseAndDate(String itemId, String date) {
        this.itemId = itemId;
        this.date = date;
    }

    /** Type 3: the product to add to the favourites, on date. */
    public void setProductAndDate(String itemId, String date) {
        this.itemId = itemId;
        this.date = date;
    }

    /** Type 4: the feedback type key and the message. */
    public void setFeedback(String feedbackType, String message) {
        this.feedbackType = feedbackType;
        this.message = message;
    }

    /** Types 1, 6, 7 and 8: the day shown and today. */
    public void setDates(String date, String systemDate) {
        this.date = date;
        this.systemDate = systemDate;
    }

    /** The water diary's day and today. */
    public void setWaterDates(String date, String systemDate) {
        // Water calls fall to the default branch, which sends the same date and systemdate keys as
        // types 1, 6 and 7.
        setDates(date, systemDate);
    }

    /** Sends the call of this type; callback gets the reply. */
    public void load(ResponseCallback callback) {
        // A fresh map is built on each call, so keys from an earlier load on this loader never
        // carry into the next.
        HashMap<String, String> params = new HashMap<>();
        // Each branch puts only its own keys. Fields its setter did not fill go in as null values,
        // which HashMap accepts.
        switch (type) {
            case 0:
                params.put("activity", itemId);
                params.put("amount", amount);
                path = "/exercises/edit";
                break;
            case 1:
                params.put("date", date);
                params.put("systemdate", systemDate);
                path = "/exercises/history/get";
                break;
            case 2:
                params.put("activity", itemId);
                params.put("date", date);
                path = "/exercises/favourite/add";
                break;
            case 3:
                params.put("product", itemId);
                params.put("date", date);
                path = "/nutrition/favourite/add";
                break;
            case 4:
                params.put("type", feedbackType);
                params.put("message", message);
                path = "/feedback/add";
                break;
            case 5:
                params.put("product", itemId);
                params.put("amount", amount);
                path = "/nutrition/edit";
                break;
            case 6:
                params.put("date", date);
                params.put("systemdate", systemDate);
                path = "/nutrition/history/get";
                break;
            case 7:
                params.put("date", date);
                params.put("systemdate", systemDate);
                path = "/results/get";
                break;
            // Type 9 sends an empty map, so no setter is needed before load.
            case 9:
                path = "/program/nutrition/get";
                break;
            // This covers type 8 and every unlisted value, such as -1 or 10, so any such type asks
            // for the water diary.
            default:
                params.put("date", date);
                params.put("systemdate", systemDate);
                path = "/zenlarex/get";
                break;
        }
        // params, callback and path are inherited fields, all set before send() so that it runs
        // with this type's values.
        this.params = params;
        this.callback = callback;
        send();
    }
}
