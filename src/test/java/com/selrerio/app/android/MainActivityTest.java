package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fragment.InformerFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void startShowsTheInformerWithTheServersFigures() throws Exception {
        start();

        assertTrue(activity.currentFragment instanceof InformerFragment);
        assertEquals("/informer/get", server.calls.get(0).path);
        assertEquals("82,5 кг", text(R.id.value_informer_weight));
        // 22 × 1.8² = 71.3 kg
        assertEquals("71,3 кг", text(R.id.value_informer_perfectweight));
        assertEquals("Анна", text(R.id.textNavDrawer));
        assertTrue(activity.toolbar.isShown());
    }
}
