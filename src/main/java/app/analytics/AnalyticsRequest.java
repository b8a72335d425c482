/*
 * Builds and sends an analytics query. The constructor fixes a type and, for any type other than 1
 * or 2, defaults to a two-week weight query. fetch posts date, period and parameter to the
 * analytics endpoint through the base request.
 */
package app.analytics;

import android.content.Context;

import java.util.HashMap;

import app.device.BaseRequest;
import app.device.ResponseCallback;

public final class AnalyticsRequest extends BaseRequest {
    public final int type;
    public Object parameter;
    public Object period;
    public String date;
    /** Type 1: the water amount to add and today on this device. */
    public String volume;
    public String systemDate;

    public AnalyticsRequest(Context context, int type) {
        super(context);
        this.type = type;
        switch (type) {
            case 1:
            case 2:
                break;
            default:
                period = "analytics_2weeks";
                parameter = "analytics_weight";
                break;
        }
    }

    public void fetch(ResponseCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        // period and parameter are cast to String, so a non-String value throws ClassCastException
        // here.
        params.put("analyticsperiod", (String) period);
        params.put("analyticsparameter", (String) parameter);
        this.url = "/analytics/get";
        this.params = params;
        this.callback = callback;
        execute();
    }
}
