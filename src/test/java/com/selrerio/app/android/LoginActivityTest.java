/*
 * Launches the app the way the launcher would and checks the first screen. The package's launch
 * intent must resolve to LoginActivity, and the application object must be SelrerioApplication.
 * The loading layout shown at start must give way to the login layout within one second of
 * main-looper time. After that, the three sign-in buttons must be on screen with click listeners,
 * together with the terms block.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;


import com.selrerio.app.android.application.SelrerioApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The loading pulse animates forever: frames run only as the test's clock moves on. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void launchShowsLoginScreenWithItsThreeSignInButtons() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks the launcher entry before building, so the activity under test is the one a real
        // launch opens.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof SelrerioApplication);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_screen_loading).getVisibility());

        // One second of simulated time is all the loading screen gets before the login layout is
        // expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, activity.findViewById(R.id.layout_screen_loading).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_screen_login).getVisibility());
        for (int id : new int[] {R.id.loginButtonFacebookApp, R.id.loginButtonGoogleApp, R.id.loginButtonVkontakte}) {
            assertTrue(activity.findViewById(id).isShown());
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        assertTrue(activity.findViewById(R.id.layoutTerms).isShown());
    }
}
