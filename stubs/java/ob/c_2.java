package ob;

import org.json.JSONObject;

/** Stands in for the device-name library's DeviceInfo: a device's maker, market name, codename and model. */
public class c_2 {

    /** Manufacturer. */
    public final String a;
    /** Market name, e.g. "Galaxy A52". */
    public final String b;
    /** Codename (Build.DEVICE). */
    public final String c;
    /** Model (Build.MODEL). */
    public final String d;

    public c_2(String manufacturer, String marketName, String codename, String model) {
        a = manufacturer;
        b = marketName;
        c = codename;
        d = model;
    }

    /** Reads the keys manufacturer, market_name, codename and model; the second argument is not used. */
    public c_2(JSONObject json, Object unused) {
        this(json.optString("manufacturer", null), json.optString("market_name", null),
                json.optString("codename", null), json.optString("model", null));
    }
}
