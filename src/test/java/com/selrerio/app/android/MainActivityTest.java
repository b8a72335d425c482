package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.fragment.InformerFragment;

import backend.Server;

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
        server = TestApp.server();
        TestApp.signedIn(server, true);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    @Test
    public void startShowsTheInformerWithTheServersFigures() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle();

        assertTrue(activity.currentFragment instanceof InformerFragment);
        assertEquals("/informer/get", server.calls.get(0).path);
        assertEquals("82,5 кг", ((TextView) activity.findViewById(R.id.value_informer_weight)).getText().toString());
        // 22 × 1.8² = 71.3 kg
        assertEquals("71,3 кг", ((TextView) activity.findViewById(R.id.value_informer_perfectweight)).getText().toString());
        assertEquals("Анна", ((TextView) activity.findViewById(R.id.textNavDrawer)).getText().toString());
        assertTrue(activity.toolbar.isShown());
    }
}
