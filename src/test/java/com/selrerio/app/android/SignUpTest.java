/*
 * Drives sign-up end to end in Robolectric. signIn builds the login screen as the launcher would,
 * clicks a provider, runs any activity started for result and hands its result back. next then
 * waits for the app's requests and builds the screen the finishing activity started. The form
 * helpers choose, fillAllButSex and accept act on whichever dialog ShadowDialog reports as latest,
 * so each field must be clicked open before its dialog is touched. Outcomes are read from the
 * inherited server object (stored users, recorded calls) and from the app's settings.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.NumberPicker;

import backend.Server;
import backend.User;

import app.social.SocialAccount;

import com.facebook.login.LoginManager;
import com.selrerio.app.android.application.SelrerioApplication;
import com.vk.api.sdk.ui.VKWebViewAuthActivity;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Sign-in with each provider, the sign-up form and the licence check. */
public class SignUpTest extends AppTest {

    {
        // Set in an instance initializer, so the value holds as soon as the test object is built,
        // before any @Before method runs.
        premium = null;
    }

    @Before
    public void pauseFrames() {
        // With the choreographer paused, frame callbacks wait for the looper clock to move, so the
        // idle calls here decide when frames run.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void newGoogleUserFillsTheFormAndReachesTheMainScreen() throws Exception {
        CompleteActivity form = (CompleteActivity) signIn(R.id.loginButtonGoogleApp);
        choose(form, R.id.value_complete_signup_sex, "Женский");
        fillAllButSex(form);
        assertEquals("72,5 кг", text(form, R.id.value_complete_signup_weight));
        form.completeButton.performClick();

        Activity main = next(form);
        assertTrue(main instanceof MainActivity);
        User user = server.user("google", "110000000000000000001");
        // Each part traces to a choice: "Женский" gives female, and updateDate(1985, 2, 12) gives
        // 1985-03-12 because picker months count from 0. "Крупное" gives large, "Высокая
        // активность" gives high, and the wheels give 72.5. 160.0 is the height the picker
        // offered, since fillAllButSex accepts it unchanged.
        assertEquals("female 1985-03-12 large high 72.5 160.0", user.sex + " " + user.birthday + " " + user.build
                + " " + user.physlevel + " " + user.weight + " " + user.height);
        assertEquals(user.token, SelrerioApplication.instance.getSettings().getString("app_authtoken", ""));
        assertEquals("google.user@mail.example", text(main, R.id.textNavDrawer));
    }

    @Test
    public void knownVkUserReachesTheMainScreenDirectly() throws Exception {
        TestApp.signedIn(server, true);
        // signedIn registers its user under "google:1"; moving that record to the VK key makes the
        // VK sign-in find an already completed account.
        server.users.put("vkontakte:" + VKWebViewAuthActivity.LOCAL_USER_ID, server.users.remove("google:1"));
        // Clearing the settings drops the token signedIn wrote, so the token checked below must
        // come back from the VK sign-in.
        SelrerioApplication.instance.getSettings().edit().a.clear().apply();

        Activity main = signIn(R.id.loginButtonVkontakte);

        assertTrue(main instanceof MainActivity);
        assertEquals("token-1", SelrerioApplication.instance.getSettings().getString("app_authtoken", ""));
        // "Анна" is the fullName signedIn gave the user.
        assertEquals("Анна", text(main, R.id.textNavDrawer));
    }

    @Test
    public void formWithAnEmptyFieldIsRefused() throws Exception {
        CompleteActivity form = (CompleteActivity) signIn(R.id.loginButtonGoogleApp);
        choose(form, R.id.value_complete_signup_sex, "Мужской");
        form.completeButton.performClick();
        TestApp.settle();

        Server.Call call = server.calls.get(server.calls.size() - 1);
        // sex and birthday are joined with no space, so "male" right after the path also proves
        // birthday went out as an empty value.
        assertEquals("/signup/complete male", call.path + " " + call.get("sex") + call.get("birthday"));
        assertTrue(server.users.isEmpty());
        assertFalse(form.isFinishing());
        assertEquals("", SelrerioApplication.instance.getSettings().getString("app_authtoken", ""));

        // The button is enabled again after the refusal, so the same form can be completed and
        // resent.
        assertTrue(form.completeButton.isEnabled());
        fillAllButSex(form);
        form.completeButton.performClick();
        assertTrue(next(form) instanceof MainActivity);
    }

    @Test
    public void westOfUtcWithArabicDigitsTheBirthdayIsShownReopenedAndSentAsPicked() throws Exception {
        westOfUtcInArabic();
        CompleteActivity form = (CompleteActivity) signIn(R.id.loginButtonGoogleApp);
        choose(form, R.id.value_complete_signup_sex, "Женский");
        fillAllButSex(form);
        // Month 2 of GregorianCalendar is March, so the field must match the default locale's long
        // date for 1985-03-12.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new GregorianCalendar(1985, 2, 12).getTime()),
                text(form, R.id.value_complete_signup_birthday));
        form.findViewById(R.id.value_complete_signup_birthday).performClick();
        // Reopening the picker must land on day 12, the day picked, not a day shifted by the zone
        // offset.
        assertEquals(12, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getDayOfMonth());
        accept();
        form.completeButton.performClick();
        TestApp.settle();
        User user = server.user("google", "110000000000000000001");
        // since is expected as today's date in America/New_York, not in the JVM's default zone.
        assertEquals("1985-03-12 " + LocalDate.now(ZoneId.of("America/New_York")), user.birthday + " " + user.since);
    }

    @Test
    public void facebookSignInGoesOnOnceTheProfileHasLoaded() throws Exception {
        CompleteActivity form = (CompleteActivity) signIn(R.id.loginButtonFacebookApp);
        // A null socialAccount would throw on .id, so this also proves an account object reached
        // the form.
        assertEquals(LoginManager.LOCAL_USER_ID, ((SocialAccount) form.socialAccount).id);
    }

    @Test
    public void licenceRefusalShowsTenSecondsAfterMainActivityStarts() throws Exception {
        TestApp.signedIn(server, true);
        // created is read before start, so the ten seconds are counted from when MainActivity is
        // built.
        long created = SystemClock.uptimeMillis();
        start();
        // Runs to 9900 ms after created: no dialog yet. The next 200 ms reach 10100 ms, past the
        // 10 s mark, when the refusal must show.
        idle(created + 9900 - SystemClock.uptimeMillis());
        assertNull(ShadowDialog.getLatestDialog());
        idle(200);

        AlertDialog refusal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertEquals(activity.getString(R.string.license_not_licensed), shadowOf(refusal).getMessage().toString());
        refusal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(activity.isFinishing());
    }

    /** Launches the login screen, clicks a provider, plays its sign-in screen (if any) and returns the next screen. */
    public Activity signIn(int button) throws Exception {
        // The package's launch intent starts the login screen with the launcher's action and
        // categories.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        idle(1000);
        login.findViewById(button).performClick();
        // Null when the button started nothing for result; the login screen must then move on by
        // itself.
        ShadowActivity.IntentForResult forResult = shadowOf(login).getNextStartedActivityForResult();
        if (forResult != null) {
            // The provider activity is built from the intent's class name. Whatever result code
            // and intent it holds after setup are passed to the login screen through
            // receiveResult.
            Activity provider = Robolectric.buildActivity(Class.forName(forResult.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), forResult.intent).setup().get();
            shadowOf(login).receiveResult(forResult.intent, shadowOf(provider).getResultCode(), shadowOf(provider).getResultIntent());
        }
        return next(login);
    }

    /** Waits for the app's requests, then starts the screen the activity opened as it finished. */
    public Activity next(Activity activity) throws Exception {
        // Settling first lets the server's replies reach the activity so that it can finish;
        // checking isFinishing earlier would fail.
        TestApp.settle();
        assertTrue(activity.isFinishing());
        // getNextStartedActivity takes the oldest started intent off the shadow's queue, so each
        // call consumes one.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity next = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        TestApp.settle();
        return next;
    }

    /** Fills the form's fields but sex: build, activity level, birthday, weight 72.5 kg and height as offered. */
    public void fillAllButSex(Activity form) {
        choose(form, R.id.value_complete_signup_build, "Крупное");
        choose(form, R.id.value_complete_signup_physlevel, "Высокая активность");
        form.findViewById(R.id.value_complete_signup_birthday).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(1985, 2, 12);
        accept();
        form.findViewById(R.id.value_complete_signup_weight).performClick();
        // The wheels are set to 69 and 5 and the field then shows 72,5 kg, so the integer wheel's
        // values sit 3 below the kilograms shown.
        Dialog wheels = ShadowDialog.getLatestDialog();
        ((NumberPicker) wheels.findViewById(R.id.numberPickerINT)).setValue(72 - 3);
        ((NumberPicker) wheels.findViewById(R.id.numberPickerFRA)).setValue(5);
        accept();
        form.findViewById(R.id.value_complete_signup_height).performClick();
        // Accepted unchanged, so the height keeps the value offered, 160.0 in the first test.
        accept();
    }

    /** Opens a choice field's dialog, ticks the label and confirms. */
    public void choose(Activity form, int field, String label) {
        form.findViewById(field).performClick();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the label, ignoring case, and
        // only the first match is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        accept();
        assertEquals(label, text(form, field));
    }

    /** Clicks the positive button of the dialog on top (a date picker too) and lets 100 ms pass. */
    public void accept() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // DatePickerDialog extends AlertDialog, hence the cast. The 100 ms let the dialog close
        // and its value reach the field.
        idle(100);
    }
}
