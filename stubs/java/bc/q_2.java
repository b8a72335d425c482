package bc;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import rb.i_2;

/**
 * Stands in for Ion's request builder: one HTTP request sent with HttpURLConnection on the Ion
 * instance's threads. The system property backend.url (e.g. http://127.0.0.1:8080), when set,
 * takes the place of the URL's scheme and host.
 */
public class q_2 {

    /** Requests sent whose reply has not yet been handed to the main thread (tests wait on it). */
    public static final AtomicInteger pending = new AtomicInteger();

    public final c_2.b_2 context;
    public final e_2 ion;
    /** methodWasSet. */
    public boolean f;
    /** The HTTP method. */
    public String d = "GET";
    /** The URL. */
    public String e;
    /** Connect and read timeout in ms. */
    public int h = 30000;
    /** The form fields of the body. */
    public Map<String, List<String>> body;

    public q_2(c_2.b_2 context, e_2 ion) {
        this.context = context;
        this.ion = ion;
    }

    /** setBodyParameters: the body is sent form-encoded in UTF-8; a POST unless a method was set. */
    public q_2 g(Map<String, List<String>> params) {
        body = params;
        if (!f) {
            d = "POST";
        }
        return this;
    }

    /** asString: starts the request; the reply body comes back on the main thread. */
    public a_2 b() {
        final a_2 future = new a_2();
        pending.incrementAndGet();
        ion.executor.execute(() -> {
            String text = null;
            Exception error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(target(e)).openConnection();
                connection.setConnectTimeout(h);
                connection.setReadTimeout(h);
                connection.setRequestMethod(d);
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(form(body));
                    }
                }
                future.code = connection.getResponseCode();
                InputStream in = future.code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                connection.disconnect();
            } catch (Exception x) {
                error = x;
            }
            final Exception failure = error;
            final String result = text;
            Handler.createAsync(Looper.getMainLooper()).post(() -> {
                pending.decrementAndGet();
                future.complete(failure, result);
            });
        });
        return future;
    }

    /** The URL to open: backend.url, when set, replaces the scheme and host. */
    public static String target(String url) throws Exception {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            return url;
        }
        URI uri = new URI(url);
        return base.replaceAll("/+$", "") + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /** name=value pairs joined by &, each URL-encoded in UTF-8; null values are left out. */
    public static byte[] form(Map<String, List<String>> fields) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Map.Entry<String, List<String>> field : fields.entrySet()) {
            for (String value : field.getValue()) {
                if (value == null) {
                    continue;
                }
                if (out.size() > 0) {
                    out.write('&');
                }
                out.write((URLEncoder.encode(field.getKey(), "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
        }
        return out.toByteArray();
    }

    /** Stands in for Ion's ResponseFuture of the reply body; code is the HTTP status once answered. */
    public static class a_2 extends i_2<String> {
        public volatile int code;
    }
}
