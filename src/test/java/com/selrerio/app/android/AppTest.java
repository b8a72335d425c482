/*
 * Base class for the app's Robolectric tests. Before each test it gets a server from TestApp and,
 * unless premium is null, a signed-in user. After each test it stops that server and restores the
 * default zone, locale and backend.url property. Subclasses call start() to open MainActivity and
 * then drive it with the click, nav, show, menu, popup and dialog helpers; most of these call
 * TestApp.settle() after acting, so the screen's requests finish before the next assertion.
 * popup() and the static readers don't settle, so a caller must, and the activity field is set
 * only by start().
 */
package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.Server;
import backend.User;

import java.time.Duration;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** A test on the server stand-in with a signed-in user: start() opens the main screen; shared clicks and reads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    public Server server;
    public User user;
    public MainActivity activity;
    /** Whether the user signed in before each test has premium; null: none signs in. */
    public Boolean premium = true;

    /**
     * premium is read at this point, so a subclass that sets it in an instance initializer changes
     * what happens before every one of its tests. BarcodeTest does this with null, which leaves
     * user null.
     */
    @Before
    public void signIn() throws Exception {
        server = TestApp.server();
        user = premium == null ? null : TestApp.signedIn(server, premium);
    }

    /** The device's zone and locale before each test, put back after it. */
    public final TimeZone zone = TimeZone.getDefault();
    public final Locale locale = Locale.getDefault();

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("backend.url");
        // Because this happens in @After, a test that calls westOfUtcInArabic leaves no trace for
        // the tests after it.
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /** Puts the device west of UTC (New York) and in Arabic, whose digits aren't ASCII. */
    public static void westOfUtcInArabic() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        Locale.setDefault(new Locale("ar", "EG"));
    }

    /** Starts the main screen and waits for its requests. */
    public MainActivity start() throws Exception {
        // setup() takes the activity through create, start, post-create, resume and visible before
        // the requests are settled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle();
        return activity;
    }

    /** Clicks each view in turn, waiting for the requests of each. */
    public void click(int... ids) throws Exception {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            TestApp.settle();
        }
    }

    /** Opens a drawer item's screen as the drawer's listener does. */
    public void nav(int item) throws Exception {
        // Calls the activity's listener method directly with the menu item, so the drawer itself
        // is never opened; findItem returns null for an id that isn't in the drawer's menu.
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(item));
        TestApp.settle();
    }

    /** Shows a screen as the app's own buttons do. */
    public void show(Fragment fragment) throws Exception {
        activity.showFragment(fragment);
        TestApp.settle();
    }

    /** Picks an item of the toolbar's menu. */
    public void menu(int item) throws Exception {
        // The second argument, 0, passes no flags.
        activity.toolbar.getMenu().performIdentifierAction(item, 0);
        TestApp.settle();
    }

    /** Picks an item of the popup menu shown last. */
    public static void popup(int item) {
        // Unlike the other pickers this doesn't settle; a following call such as confirm() does.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    /** Clicks a button of the alert dialog shown last. */
    public void dialogButton(int which) throws Exception {
        // Throws NullPointerException when no alert dialog has been shown since the last reset.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        TestApp.settle();
    }

    public void confirm() throws Exception {
        dialogButton(AlertDialog.BUTTON_POSITIVE);
    }

    public String text(int id) {
        return text(activity, id);
    }

    public static String text(Activity activity, int id) {
        // Throws ClassCastException if the view isn't a TextView, and NullPointerException if no
        // view has the id.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper's tasks due within millis. */
    public static void idle(long millis) {
        // Advances the looper's clock, so delayed posts such as the 10 s wait in BarcodeTest run
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The first view of type under view, or null. */
    public static <T> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, and the children in index
        // order, so with nested matches the outermost, earliest one wins.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
