/*
 * Drives MainActivity through a signed-in start on the stub server, using the inherited helpers
 * such as idle, click and find. It checks the header's demo or premium state, drawer navigation,
 * the back-press exit and toolbar pinning during search. It also covers the rating prompt and its
 * feedback path, queued server messages, and day stepping on the results screen. main signs a user
 * in and starts the activity, and drawer clicks a navigation item and then settles. ratingShows
 * writes the rating store's counters before building a fresh activity and asks ratingDialog
 * whether a dialog holding a RatingBar is showing.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.exercise.ExerciseListFragment;
import app.fragment.AnalyticsFragment;
import app.fragment.BodyParamsFragment;
import app.fragment.FeedbackFragment;
import app.fragment.InformerFragment;
import app.fragment.ProfileFragment;
import app.fragment.ProgramNutritionFragment;
import app.fragment.ResultsFragment;
import app.fragment.ZenlaRexFragment;
import app.nutrition.NutritionFragment;
import app.premium.PremiumInfoFragment;

import backend.Server;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: header, drawer, back, search, rating prompt, server messages, date stepping. */
public class MainScreenTest extends AppTest {

    {
        // Left null here so each test picks premium or demo itself through main.
        premium = null;
    }

    public MainActivity main(boolean premium) throws Exception {
        // Keeps the signed-in user in user so tests can inspect what the stub stored for it.
        user = TestApp.signedIn(server, premium);
        return start();
    }

    public void drawer(MainActivity activity, int id) throws Exception {
        // Clicks the item's view directly, then settles so the fragment swap is done before the
        // caller asserts.
        activity.navigationView.findViewById(id).performClick();
        TestApp.settle();
    }

    @Test
    public void headerShowsTheNameAndDemoOrPremiumAndItsIconOpensTheInformer() throws Exception {
        MainActivity activity = main(false);
        TextView flag = activity.findViewById(R.id.textFlagPremiun);
        assertEquals("Анна", ((TextView) activity.findViewById(R.id.textNavDrawer)).getText().toString());
        assertEquals(activity.getString(R.string.app_demo_string), flag.getText().toString());
        assertEquals(activity.getColor(R.color.colorDemoTextLine), flag.getCurrentTextColor());
        assertEquals(R.drawable.ic_login_logo, shadowOf(activity.navDrawerIcon.getDrawable()).getCreatedFromResId());
        // A drawer screen is opened first so the header icon's click has another screen to leave
        // for the informer.
        drawer(activity, R.id.nav_feedback);
        activity.navDrawerIcon.performClick();
        assertTrue(activity.currentFragment instanceof InformerFragment);

        // Switching to premium in place must change the label, its colour and the icon, and 100 ms
        // later the premium item must no longer be found in the drawer.
        activity.updatePremiumView(true);
        assertEquals(activity.getString(R.string.app_premium_string), flag.getText().toString());
        assertEquals(activity.getColor(R.color.colorPremiumTextLine), flag.getCurrentTextColor());
        assertEquals(R.drawable.ic_logo_premium, shadowOf(activity.navDrawerIcon.getDrawable()).getCreatedFromResId());
        idle(100);
        assertNull(activity.navigationView.findViewById(R.id.nav_premium));
    }

    @Test
    public void eachDrawerItemOpensItsScreenWithItsTitle() throws Exception {
        MainActivity activity = main(false);
        // ids and screens are parallel arrays: the item at index i must open the fragment class at
        // index i and set the action bar title to that menu item's title.
        int[] ids = {R.id.nav_nutrition, R.id.nav_exercises, R.id.nav_zenlarex, R.id.nav_analytics, R.id.nav_results,
                R.id.nav_bodyparams, R.id.nav_profile, R.id.nav_programs, R.id.nav_feedback, R.id.nav_premium, R.id.nav_informer};
        Class<?>[] screens = {NutritionFragment.class, ExerciseListFragment.class, ZenlaRexFragment.class,
                AnalyticsFragment.class, ResultsFragment.class, BodyParamsFragment.class, ProfileFragment.class,
                ProgramNutritionFragment.class, FeedbackFragment.class, PremiumInfoFragment.class, InformerFragment.class};
        for (int i = 0; i < ids.length; i++) {
            activity.drawerLayout.s(GravityCompat.START);
            drawer(activity, ids[i]);
            assertEquals(screens[i], activity.currentFragment.getClass());
            assertEquals(activity.navigationView.getMenu().findItem(ids[i]).getTitle(), activity.getActionBar().getTitle());
            assertFalse(activity.drawerLayout.n(GravityCompat.START));
        }
    }

    @Test
    public void backTogglesTheDrawerThenLeavesOnASecondPressWithinTwoSeconds() throws Exception {
        // The first press shows the press-again toast and sets backPressedOnce, and 2000 ms later
        // the flag is cleared, so the second press does not finish. The third press, 1500 ms after
        // the second and so inside its two-second window, does finish.
        MainActivity activity = main(true);
        activity.onBackPressed();
        assertTrue(activity.drawerLayout.n(GravityCompat.START));
        assertEquals(activity.getString(R.string.app_press_back_again), ShadowToast.getTextOfLatestToast());
        idle(2000);
        assertFalse(activity.backPressedOnce);
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.n(GravityCompat.START));
        assertFalse(activity.isFinishing());
        idle(1500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchPinsTheToolbarWhileOpen() throws Exception {
        MainActivity activity = main(true);
        drawer(activity, R.id.nav_nutrition);
        Menu menu = activity.toolbar.getMenu();
        MenuItem search = menu.findItem(R.id.action_search);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams();
        // The same LayoutParams object is read before, during and after the search, so its field
        // must go from 21 to 0 while the search view is expanded and back to 21 on collapse.
        assertEquals(21, params.a);
        search.expandActionView();
        idle(100);
        assertEquals(0, params.a);
        search.collapseActionView();
        idle(100);
        assertEquals(21, params.a);
    }

    /**
     * Activity built by the latest ratingShows call, kept so a test can act on it after the prompt
     * appears.
     */
    public MainActivity rated;

    /** Starts the main screen with these rating counts stored; true if the rating prompt shows. */
    public boolean ratingShows(int launches, int days, boolean later) throws Exception {
        TestApp.signedIn(server, true);
        // Clears the store first so counters from an earlier call can't leak in. The timestamp
        // goes one more minute back so that days whole days have surely passed, rather than a few
        // milliseconds fewer.
        RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", 0).edit().clear()
                .putInt("launch_times", launches).putBoolean("dialog_show_later", later)
                .putLong("timestamp", System.currentTimeMillis() - Duration.ofDays(days).toMillis() - 60000).commit();
        // Forgets earlier dialogs so ratingDialog sees only what this launch shows.
        ShadowDialog.reset();
        rated = Robolectric.buildActivity(MainActivity.class).setup().get();
        return ratingDialog() != null;
    }

    /** The rating prompt on screen (the dialog with the stars), or null. */
    public static AlertDialog ratingDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The prompt is told apart from other dialogs by a RatingBar somewhere in its view
            // tree; dialogs no longer showing are skipped.
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), RatingBar.class) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void ratingPromptShowsAt21LaunchesAnd3DaysThen42And7AfterLater() throws Exception {
        // Both counters must reach their limits. 19 stored launches after 5 days and 25 after 2
        // days stay silent, while 20 after 3 days shows. Once the neutral button has set
        // dialog_show_later, 40 after 10 days and 50 after 6 stay silent, and 41 after 7 shows.
        assertFalse(ratingShows(19, 5, false));
        assertFalse(ratingShows(25, 2, false));
        assertTrue(ratingShows(20, 3, false));
        ratingDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle(0);
        SharedPreferences rate = RuntimeEnvironment.getApplication().getSharedPreferences("awesome_app_rate", 0);
        assertTrue(rate.getBoolean("dialog_show_later", false));
        assertFalse(ratingShows(40, 10, true));
        assertFalse(ratingShows(50, 6, true));
        assertTrue(ratingShows(41, 7, true));
    }

    @Test
    public void aLowRatingOffersFeedbackWhichOpensTheFeedbackScreen() throws Exception {
        assertTrue(ratingShows(20, 3, false));
        AlertDialog rating = ratingDialog();
        MainActivity activity = rated;
        // Two stars followed by the positive button leads to a mail offer. Its send button opens
        // the feedback screen with CONTACT_SUPPORT preselected.
        find(rating.getWindow().getDecorView(), RatingBar.class).setRating(2);
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        AlertDialog mail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.dialog_text_send), mail.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        mail.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.currentFragment instanceof FeedbackFragment);
        assertEquals(activity.getString(R.string.fragment_title_other_feedback), activity.getActionBar().getTitle());
        assertEquals(feedback.FeedbackType.CONTACT_SUPPORT, ((android.widget.Spinner) activity.findViewById(R.id.feedbackSpinner)).getSelectedItem());
    }

    /** The message bar on screen, as "icon text". */
    public static String bars(MainActivity activity) {
        TextView text = activity.findViewById(R.id.snackbar_text);
        // Null when no snackbar is on screen. Otherwise gives the left drawable's resource id, a
        // space and the text, so the warning reads as ic_dialog_alert's id followed by its
        // message.
        return text == null ? null : shadowOf(text.getCompoundDrawables()[0]).getCreatedFromResId() + " " + text.getText();
    }

    @Test
    public void serverMessagesShowAsSnackbarsOneAfterAnother() throws Exception {
        Server.Handler informer = server.handlers.get("/informer/get");
        // Wraps the stub's own reply: the inner Server.message adds the warning and the outer one
        // adds the info, and the app must show them in that order.
        server.handlers.put("/informer/get", call -> Server.message(Server.message(informer.handle(call),
                "warning", "Вес давно не обновлялся"), "info", "Новая программа питания"));
        MainActivity activity = main(true);
        // Timeline: the warning is up at 1 s, the info replaces it 3 s later, and after 3 more
        // seconds no bar is left.
        idle(1000);
        assertEquals(R.drawable.ic_dialog_alert + " Вес давно не обновлялся", bars(activity));
        idle(3000);
        assertEquals(R.drawable.ic_dialog_info + " Новая программа питания", bars(activity));
        idle(3000);
        assertNull(bars(activity));
    }

    @Test
    public void aStepForwardReloadsTheDayAfterWestOfUtcInArabicDigitsToo() throws Exception {
        westOfUtcInArabic();
        // putIfAbsent keeps any results handler already installed and adds an empty reply only
        // when there is none.
        server.handlers.putIfAbsent("/results/get", call -> new JsonObject());
        MainActivity activity = main(true);
        drawer(activity, R.id.nav_results);
        click(R.id.dateForward);
        // Expected dates are taken in America/New_York, so a forward step must request today plus
        // one as date while systemdate stays today.
        LocalDate today = LocalDate.now(ZoneId.of("America/New_York"));
        // The last recorded call is the one the forward step made.
        Server.Call call = server.calls.get(server.calls.size() - 1);
        assertEquals("/results/get", call.path);
        assertEquals(today.plusDays(1).toString(), call.get("date"));
        assertEquals(today.toString(), call.get("systemdate"));

        activity.findViewById(R.id.dateCalendar).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the day stepped to, not on today.
        assertEquals(today.plusDays(1).getDayOfMonth(), picker.getDatePicker().getDayOfMonth());
        // DatePicker months are zero-based, so month 0 is January and the request must carry month
        // 01.
        picker.updateDate(2026, 0, 31);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals("2026-01-31", server.calls.get(server.calls.size() - 1).get("date"));
    }
}
