/*
 * Builds and sends a signed POST request to an endpoint chosen by a subclass. send() collects
 * device facts, resolves a readable device name through a per-device cache in shared preferences,
 * picks the signed-in social account, and hashes these values into a signature. It then merges the
 * computed fields with the subclass's params map, records connectivity on the callback, and posts
 * the form through a shared ion instance. The result is handed to callback. A subclass sets
 * context, path or url, params and callback before calling send() or execute().
 */
package app.device;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import bc.e_2;
import bc.o_2;
import bc.q_2;

import com.selrerio.app.android.application.SelrerioApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.CaloriePrefs;

import rb.i_2;

import w5.f0_2;

public abstract class BaseRequest {

    /**
     * Must be set before send(), which writes its connected flag and calls prepare on it without a
     * null check.
     */
    public ResponseCallback callback;
    /**
     * Extra form fields. Entries whose keys match the reserved names checked in send() are
     * dropped; all others become single-value fields.
     */
    public Map<String, String> params = new HashMap<>();

    public Context context;

    public String path;
    /** The path's other name; used when path is not set. */
    public String url;

    public BaseRequest(Context context) {
        this.context = context;

        params.clear();
    }

    /** Same as send(). */
    public void execute() {
        send();
    }

    public void send() {
        // A local map, separate from the params field. It holds every outgoing field as a
        // one-element list, and entries from this.params are copied in at the end.
        HashMap<String, List<String>> params = new HashMap<>();
        // A fresh random id for each call. It is sent as uuid and appears twice in the signed
        // message.
        String identifier = UUID.randomUUID().toString();
        String deviceid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // path wins over url when both are set. The chosen value is used in both the signature and
        // the request path.
        String endpoint = path != null ? path : this.url;
        String osversion = Build.VERSION.RELEASE;
        String codename = Build.DEVICE;
        String model = Build.MODEL;
        String devicename = model;
        if (!TextUtils.isEmpty(model)) {
            // Capitalize the first letter of every word of the model name
            final char[] arr = model.toCharArray();
            boolean capitalizeNext = true;
            final StringBuilder phrase = new StringBuilder();
            // Digits do not clear the flag and only whitespace sets it. So "x 2a" becomes "X 2A",
            // while "sm-g991b" becomes "Sm-g991b" because the hyphen does not start a new word.
            for (final char c : arr) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c));
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                phrase.append(c);
            }
            devicename =  phrase.toString();
        }

        Application app;
        // Gets the running Application by reflection from ActivityThread.currentApplication. If
        // that fails, it falls back to AppGlobals.getInitialApplication.
        try { //ActivityThread
            Class activityThreadClass= Class.forName("android.app.ActivityThread");
            Method method = activityThreadClass.getMethod("currentApplication");
            app = (Application) method.invoke(null, (Object[]) null);
        } catch (Exception ignore) {
            try { //AppGlobals
                Class appGlobalsClass= Class.forName("android.app.AppGlobals");
                Method method = appGlobalsClass.getMethod("getInitialApplication");
                app = (Application) method.invoke(null, (Object[]) null);
            } catch (Exception e) {
                // When both lookups fail, send() throws and no request is made.
                throw new RuntimeException("DeviceName must be initialized before usage.");
            }
        }
        ob.c_2 devicenames = null;
        SharedPreferences settings = app.getSharedPreferences("device_names", Context.MODE_PRIVATE);
        // The cache key is codename:model, so each device pair has one JSON entry.
        String payload = settings.getString(String.format("%s:%s", codename, model), null);
        if (payload != null) {
            try {
                JSONObject json = new JSONObject(payload);
                devicenames = new ob.c_2(json, null);
            } catch (JSONException e) {
                // Unparseable cached JSON is printed and treated as a miss, so the lookup below
                // runs and overwrites the entry.
                e.printStackTrace();
            }
        }
        if (devicenames == null) {
            // Not cached: look the device up and cache what was found
            ob.c_2 found = null;
            // try-with-resources closes the lookup. Any failure, including one while building the
            // JSON, leaves found null and writes nothing, so later calls look the device up again.
            try (ob.a_2 lookup = new ob.a_2(app)) {
                found = lookup.i(codename, model);
                if (found != null) {
                    JSONObject json = new JSONObject();
                    json.put("manufacturer", found.a);
                    json.put("codename", found.c);
                    json.put("model", found.d);
                    json.put("market_name", found.b);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString(String.format("%s:%s", codename, model), json.toString());
                    editor.apply();
                }
            } catch (Exception e) {
                found = null;
                e.printStackTrace();
            }
            devicenames = found;
        }
        if (devicenames == null) {
            if (codename.equals(Build.DEVICE) && Build.MODEL.equals(model)) {
                // With no cached or found record, a record is built from the build values and the
                // capitalized name.
                devicenames = new ob.c_2(Build.MANUFACTURER, devicename, codename, model);
            } else {
                devicenames = new ob.c_2(null, null, codename, model);
            }
        }

        // A non-null b on the record replaces the locally capitalized name.
        if (devicenames.b != null) {
            devicename = devicenames.b;
        }

        String socialid = "";
        String socialtype = "";

        CaloriePrefs appSettings = SelrerioApplication.instance.getSettings();
        String authenticationtoken = appSettings.getString("app_authtoken", "");
        f0_2 accessToken = f0_2.a();
        if (accessToken != null) {
            socialid = accessToken.c;
            socialtype = "facebook";
        }
        if (rc.c_2.e()) {
            socialid = String.valueOf(rc.c_2.c());
            socialtype = "vkontakte";
        }

        GoogleSignInAccount account = s7.a_2.a(context);
        if (account != null) {
            socialid = account.d;
            socialtype = "google";
        }

        String signature = null;
        try {
            StringBuilder builder = new StringBuilder("");
            // The message joins uuid, endpoint, uuid, endpoint, the literal "android", device
            // name, OS version, social type, social id and token, with no separators.
            String message = identifier + endpoint + identifier + endpoint + "android" + devicename + osversion + socialtype + socialid + authenticationtoken;
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            digester.reset();
            byte[] digest = digester.digest(message.getBytes());
            for (byte b: digest) {
                // Masking with 0xff and formatting with %02x gives two lowercase hex digits per
                // byte. For example, byte -1 becomes ff and 10 becomes 0a, so the 32-byte digest
                // becomes 64 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            signature = builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // On failure signature stays null, and "secret" below is sent as a list holding null.
            e.printStackTrace();
        } catch (Exception e) {
            // the request goes out without a signature
        }

        params.put("uuid", Collections.singletonList(identifier));
        params.put("url", Collections.singletonList(endpoint));
        params.put("device", Collections.singletonList("android"));
        params.put("devicename", Collections.singletonList(devicename));
        params.put("deviceuuid", Collections.singletonList(deviceid));
        params.put("osversion", Collections.singletonList(osversion));
        params.put("appversion", Collections.singletonList("1.6.2"));
        params.put("language", Collections.singletonList(Locale.getDefault().getLanguage()));
        params.put("socialtype", Collections.singletonList(socialtype));
        params.put("socialid", Collections.singletonList(socialid));
        params.put("token", Collections.singletonList(authenticationtoken));
        params.put("secret", Collections.singletonList(signature));

        // Copies caller fields without overwriting the reserved keys. deviceuuid, appversion and
        // language are not in the skip list, so a caller entry with one of those names replaces
        // the computed value.
        for (Map.Entry<String, String> pair : this.params.entrySet()) {
            String key = pair.getKey();
            if (key.equals("uuid") || key.equals("url") || key.equals("device") || key.equals("devicename") || key.equals("osversion") || key.equals("socialtype") || key.equals("socialid") || key.equals("secret") || key.equals("token")) {
                continue;
            }
            params.put(key, Collections.singletonList(pair.getValue()));
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only for a connected, available mobile or Wi-Fi network. Any other network type, or
        // no active network, gives false.
        callback.connected = activeNetwork != null
            && activeNetwork.isConnected()
            && activeNetwork.isAvailable()
            && (
                 activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE
                 || (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
            );

        // Runs before the request is built, so the callback is prepared even if building fails.
        callback.prepare(context);

        // Build the POST request on the shared "ion" instance and deliver the result to the callback
        Objects.requireNonNull(context, "Can not pass null context in to retrieve ion instance");
        // One instance is created under the key "ion" and reused by every later send().
        e_2 ion = e_2.j.get("ion");
        if (ion == null) {
            ion = new e_2(context, "ion");
            e_2.j.put("ion", ion);
        }
        bc.c_2.b_2 contextReference;
        // Picks a context holder by kind: Service first, then Activity, then a generic one for any
        // other Context.
        if (context instanceof Service) {
            contextReference = new bc.c_2.c_3((Service) context);
        } else if (context instanceof Activity) {
            contextReference = new bc.c_2.a_2((Activity) context);
        } else {
            contextReference = new bc.b_2(context);
        }
        q_2 request = new q_2(contextReference, ion);
        String url;
        try {
            // java.net.URI quotes any illegal characters in the path. If construction throws, url
            // becomes null.
            url = new URI("https", "api.backend.example", "/api/mobile" + endpoint, null).toString();
        } catch (Exception e) {
            url = null;
        }
        request.f = true;
        request.d = "POST";
        // A url beginning with "/" would become a file: URI. Any other value, including the https
        // address built above or null, is used as is.
        request.e = !TextUtils.isEmpty(url) && url.startsWith("/") ? new File(url).toURI().toString() : url;
        request.h = 15000;
        request.g(params);
        q_2.a_2 response = (q_2.a_2) request.b();
        // The response is linked to a new future, and that future delivers the outcome to
        // callback.
        i_2 future = new i_2<>();
        response.l(new o_2(response, future));
        future.d(response);
        future.l(callback);
    }
}
