package ob;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stands in for the device-name library's database: looks a device up in the app's asset
 * device_names.json (a list of {manufacturer, market_name, codename, model}).
 */
public class a_2 implements AutoCloseable {

    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    /** The device with this codename and model (case ignored), or null when it is not listed. */
    public c_2 i(String codename, String model) throws Exception {
        JSONArray devices;
        // This stub reads and parses the JSON asset again on every lookup. The library instead
        // queries a bundled SQLite database, which close() would release.
        try (InputStream in = context.getAssets().open("device_names.json")) {
            devices = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (int n = 0; n < devices.length(); n++) {
            JSONObject device = devices.getJSONObject(n);
            if (device.optString("codename").equalsIgnoreCase(codename) && device.optString("model").equalsIgnoreCase(model)) {
                return new c_2(device, null);
            }
        }
        return null;
    }

    @Override
    public void close() {
    }
}
