/*
 * Picks the server path from type, then sends a BaseRequest with empty params and the caller's
 * callback. Each call to execute sets path, params and callback again, so calling it twice sends
 * the same request twice.
 */
package app.request;

import android.content.Context;

import java.util.HashMap;

import app.device.BaseRequest;
import app.device.ResponseCallback;

/**
 * Gets one of the user's stored lists or settings, by type: 0 the favourite products
 * ("favourites"), 1 the user's own products ("myproducts"), any other type the profile settings
 * ("settingsprofile").
 */
public final class UserDataRequest extends BaseRequest {
    public final int type;

    public UserDataRequest(Context context, int type) {
        super(context);
        this.type = type;
    }

    /** Sends the request; callback gets the reply. */
    public void execute(ResponseCallback callback) {
        switch (type) {
            case 0:
                path = "/nutrition/favourite/get";
                break;
            case 1:
                path = "/nutrition/myproducts/get";
                break;
            // Any type other than 0 or 1, negatives included, falls through to the profile
            // settings; for example, type 2 or -1 both fetch the profile settings.
            default:
                path = "/settings/profile/get";
                break;
        }
        this.params = new HashMap<>();
        this.callback = callback;
        send();
    }
}
