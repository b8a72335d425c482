/*
 * Runs BaseRequest end to end under Robolectric against a local Server whose URL goes into the
 * backend.url system property. The tests check what the server received and which ResponseCallback
 * hooks ran, in order. Recorder logs each hook by name and keeps the JSON from the success and
 * failure hooks. send builds and executes a request, then pumps the main looper until three hooks
 * are logged, which every test expects as start, finish and one outcome.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.Server;
import bc.s_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A request goes through BaseRequest to the server stand-in and its reply reaches the right hook. */
@RunWith(RobolectricTestRunner.class)
public class BaseRequestTest {

    /**
     * Started fresh before each test and stopped after it; calls lists the requests it received,
     * in order.
     */
    public Server server;

    /** Writes down the hooks that ran. */
    public static class Recorder extends ResponseCallback {
        /**
         * Hook names in call order; the tests compare the whole list, so an extra or repeated hook
         * fails them.
         */
        public final List<String> hooks = new ArrayList<>();
        public JsonObject json;

        public Recorder(Context context) {
            super(context);
        }

        @Override
        public void onRequestStart(Context context) {
            hooks.add("start");
        }

        @Override
        public void onLoadFinished(Context context) {
            hooks.add("finish");
        }

        @Override
        public void onResponse(Context context, JsonObject json) {
            hooks.add("success");
            this.json = json;
        }

        @Override
        public void onNoData(Context context, JsonObject json) {
            hooks.add("failure");
            this.json = json;
        }

        @Override
        public void onError(Context context, s_2<String> response, Exception e) {
            hooks.add("error");
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Server.startLocal();
        // Points requests at this server through backend.url.
        System.setProperty("backend.url", server.url());
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so no later test starts with a stale URL, including
        // after the test that overrides it.
        System.clearProperty("backend.url");
        server.stop();
    }

    /** Sends path and params through BaseRequest and waits for the hooks. */
    public Recorder send(String path, HashMap<String, String> params) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // An anonymous subclass with no overrides, so only BaseRequest's own behaviour is
        // exercised.
        BaseRequest request = new BaseRequest(context) {};
        Recorder recorder = new Recorder(context);
        request.path = path;
        request.params = params;
        request.callback = recorder;
        request.execute();
        // Polls at most 500 times, 20 ms apart, about 10 s, and stops once three hooks are in;
        // each round idles the main looper so hooks posted to it run, and hooks that never arrive
        // leave the assertions to fail.
        for (int n = 0; n < 500 && recorder.hooks.size() < 3; n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void signUpCheckReachesServerAndSuccess() throws Exception {
        // params below hold only token and email, yet the test expects socialtype "google" and
        // socialid "g-1" at the server, matching the account passed here.
        s7.a_2.store(new GoogleSignInAccount("g-1", "id-token", "user@example.com"));
        HashMap<String, String> params = new HashMap<>();
        params.put("socialtoken", "token-1");
        params.put("socialemail", "user@example.com");
        Recorder recorder = send("/signup/check", params);

        // The first call is the only one, since send makes a single request.
        Server.Call call = server.calls.get(0);
        assertEquals("/signup/check", call.path);
        assertEquals("google", call.params.get("socialtype"));
        assertEquals("g-1", call.params.get("socialid"));
        assertEquals("token-1", call.params.get("socialtoken"));
        assertEquals("user@example.com", call.params.get("socialemail"));
        assertEquals(List.of("start", "finish", "success"), recorder.hooks);
        assertEquals(false, recorder.json.get("registered").getAsBoolean());
    }

    @Test
    public void replyThatFailedReachesFailure() throws Exception {
        HashMap<String, String> params = new HashMap<>();
        params.put("sex", "male");
        // Only sex is sent; the test expects the failure hook and a messages array whose first
        // entry holds a message.
        Recorder recorder = send("/signup/complete", params);

        assertEquals(List.of("start", "finish", "failure"), recorder.hooks);
        assertNotNull(recorder.json.getAsJsonArray("messages").get(0).getAsJsonObject().get("message"));
    }

    @Test
    public void unreachableServerReachesError() throws Exception {
        int closed;
        // Port 0 asks the system for a free port, and closing the socket at the end of the block
        // leaves nothing listening there, so the connection is normally refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        // Overrides the value set in setUp; tearDown clears it all the same.
        System.setProperty("backend.url", "http://127.0.0.1:" + closed);
        Recorder recorder = send("/signup/check", new HashMap<>());

        // A failed connection still reports start and finish before error.
        assertEquals(List.of("start", "finish", "error"), recorder.hooks);
    }
}
