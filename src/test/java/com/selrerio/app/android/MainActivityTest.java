package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.fragment.InformerFragment;

import backend.Server;
import backend.User;

import com.selrerio.app.android.application.SelrerioApplication;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    public Server server;

    @Before
    public void signedUpUser() throws Exception {
        server = Server.startLocal();
        System.setProperty("backend.url", server.url());
        User user = new User();
        user.socialtype = "google";
        user.socialid = "1";
        user.token = "token-1";
        user.fullName = "Анна";
        user.sex = "female";
        user.birthday = "1990-05-01";
        user.build = "normal";
        user.physlevel = "medium";
        user.weight = "82.5";
        user.height = "180";
        user.premium = true;
        server.users.put("google:1", user);
        server.tokens.put(user.token, user);
        // What the login screen stores for a known user.
        jc.a_2.b_2 editor = SelrerioApplication.instance.getSettings().edit();
        editor.putString("app_authtoken", user.token);
        editor.putString("app_header_line", user.fullName);
        editor.putBoolean("app_premium", true);
        editor.a.apply();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void startShowsTheInformerWithTheServersFigures() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 20 && server.calls.isEmpty(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(activity.currentFragment instanceof InformerFragment);
        assertEquals("/informer/get", server.calls.get(0).path);
        assertEquals("82,5 кг", ((TextView) activity.findViewById(R.id.value_informer_weight)).getText().toString());
        // 22 × 1.8² = 71.3 kg
        assertEquals("71,3 кг", ((TextView) activity.findViewById(R.id.value_informer_perfectweight)).getText().toString());
        assertEquals("Анна", ((TextView) activity.findViewById(R.id.textNavDrawer)).getText().toString());
        assertTrue(activity.toolbar.isShown());
    }
}
