/*
 * Drives the app end to end under Robolectric from a list of steps read from system properties.
 * run launches the launcher activity. For each step it snapshots the main looper with queued,
 * plays the step with act, and passes the result to follow. follow settles the clock, answers
 * activity results and permission prompts, moves to a newly started activity when the current one
 * finishes, and prints the screen. act resolves a name to a view through windows, find and
 * inDrawer, or to a menu item through menu, and then clicks, long-presses, taps or types.
 */
package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import backend.Server;
import backend.User;

import camera.CameraSession;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: launches the manifest's launcher activity as a user would, plays the
 * host's part and prints each screen. -Dapp.clicks=a,b,c lists the user's steps in order:
 * <ul>
 * <li>{@code name} clicks the view with that id name (the app's, else android's, so a dialog's
 * {@code button1} or a search field's {@code search_src_text}) or, when no id has that name, the
 * view showing that text or having it as content description (a radio button, a list item, a
 * suggestion, a toolbar button); a click on a list item picks it, a click elsewhere goes to the
 * nearest clickable view, pressed meanwhile as under a finger. A view in a closed drawer is clicked
 * after the drawer opens. With no such view, {@code name} selects the menu item with that id in a
 * popup menu on screen or a toolbar's menu (its overflow too);</li>
 * <li>{@code long:name} long-presses the view (a list row);</li>
 * <li>{@code tap:name} or {@code tap:name@x,y} touches down and up at the view's centre or at x, y
 * (fractions of its width and height), as on a chart;</li>
 * <li>{@code name=text} types into the view with that id name: an EditText takes the text (a search
 * field then shows its suggestions), a NumberPicker the shown value, a DatePicker a yyyy-MM-dd date,
 * a Spinner or other list picks the item showing that text;</li>
 * <li>{@code back} presses the back key; {@code wait:s} lets s seconds of the app's clock pass (the
 * licence check answers 10 s after the main screen opens).</li>
 * </ul>
 * Views are looked up in the window on top (a dialog or popup of the current activity) and, when
 * that window lets touches through, in the ones under it. Activities the app starts are launched in
 * turn and a finished one is destroyed; one started for a result is run and its result handed back.
 * A permission the app asks for is granted (-Dapp.deny=true: denied) and the answer handed back.
 * After each step the clock runs as long as a user waits for the app (see settle). Each screen is
 * printed, with toolbar and popup menu items and the toasts shown, and saved as
 * target/screen-N.png. The server stand-in runs in-process. -Dapp.known=true makes the Google
 * stand-in's account a user who has completed sign-up (as TestApp.signedIn; -Dapp.premium=true:
 * with premium), so its sign-in opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    /**
     * Screenshots taken so far; print increments it before naming a file, so the first one is
     * target/screen-1.png.
     */
    private int screens;

    /**
     * Toasts already reported; print compares ShadowToast's total against it, so each rise is
     * reported once, with the latest toast's text.
     */
    private int toasts;

    /**
     * Controllers of the activities launched by start; destroy acts only on activities found here,
     * and follow gives window focus only to those.
     */
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /** The permission requests answered. */
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Test
    public void run() throws Exception {
        // The login screen's pulse animates forever: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Server server = TestApp.server();
        // Reset here because settle keeps waiting while this count is above zero.
        CameraSession.analysed.set(0);
        MediaStoreProvider.install();
        // Each file the media store provider saves is echoed to the output.
        MediaStoreProvider.saved = file -> System.out.println("=== media store: " + file);
        System.out.println("=== server stand-in at " + server.url());
        if (Boolean.getBoolean("app.known")) {
            // the Google stand-in's local account is known to the server: its sign-in goes to the main screen
            User user = TestApp.signedIn(server, Boolean.getBoolean("app.premium"));
            // The user is re-keyed under the local account id: the old key is removed first,
            // because the key is built from socialid, which changes next.
            server.users.remove("google:" + user.socialid);
            user.socialid = SignInHubActivity.LOCAL_USER_ID;
            server.users.put("google:" + user.socialid, user);
        }
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // The manifest's launcher activity; start needs the intent to name a component.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // Snapshot before the launch, so settle waits for the work the launch itself queues.
        Map<String, Message> before = queued();
        Activity activity = follow(start(launch), before);
        // steps are split at commas, but not within tap:name@x,y
        for (String step : System.getProperty("app.clicks", "").split("(?<!@[0-9.]{1,9}),")) {
            // An unset property splits into one empty string, which is skipped.
            if (step.isEmpty()) {
                continue;
            }
            if (activity == null) {
                throw new AssertionError("the app has closed: no screen for " + step);
            }
            // Taken right before the step, so settle waits only for what the step queues.
            before = queued();
            System.out.println("=== " + step + " at " + SystemClock.uptimeMillis() / 1000.0 + " s");
            act(activity, step);
            activity = follow(activity, before);
        }
        // Reached only when every step ran without an AssertionError.
        server.stop();
    }

    /** Launches an activity and lets its start-up run. */
    private Activity start(Intent intent) throws Exception {
        // setup() runs creation through resume and makes the activity visible before it is
        // returned; the class named in the intent must be an Activity subclass.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        System.out.println("=== launched " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
        return activity;
    }

    /** Takes a finished activity off the screen as the system does. */
    private void destroy(Activity activity) {
        // Activities not launched through start have no controller and are left alone.
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the clock for the step (before: the tasks queued before it), then goes on to what the activity started. */
    private Activity follow(Activity activity, Map<String, Message> before) throws Exception {
        // The clock runs before anything is inspected, so the activities, results and permission
        // requests the step produced are recorded.
        settle(before);
        // Focus is given only when the activity's window is attached and lacks focus.
        if (controllers.containsKey(activity) && activity.getWindow().getDecorView().getViewRootImpl() != null
                && !activity.getWindow().getDecorView().hasWindowFocus()) {
            // the window on top takes the keys (an AutoCompleteTextView shows its drop-down only then)
            controllers.get(activity).windowFocusChanged(true);
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        // Peeks first and consumes only a request this method can serve: one with a non-negative
        // request code and an explicit component.
        if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() != null) {
            shadow.getNextStartedActivityForResult();
            before = queued();
            // The other activity's result is read right after its start-up, so only a result set
            // during setup is passed back; it is then destroyed, and this activity is followed
            // again with a fresh snapshot.
            Activity other = start(forResult.intent);
            ShadowActivity otherShadow = shadowOf(other);
            System.out.println("=== result from " + other.getClass().getName() + ": " + otherShadow.getResultCode());
            shadow.receiveResult(forResult.intent, otherShadow.getResultCode(), otherShadow.getResultIntent());
            destroy(other);
            return follow(activity, before);
        }
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        // answered holds requests by identity, so the last request, which is still returned on
        // later passes, is answered once.
        if (asked != null && answered.add(asked)) {
            // the host's permission prompt: the user allows (or with -Dapp.deny=true refuses) it
            boolean deny = Boolean.getBoolean("app.deny");
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, deny ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED);
            if (!deny) {
                // Granting updates the application's permission state, so later checks see the
                // permission.
                shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
            }
            System.out.println("=== permission " + Arrays.toString(asked.requestedPermissions) + (deny ? " denied" : " granted"));
            before = queued();
            // Calls the activity's callback directly, as the system does after its prompt closes.
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
            return follow(activity, before);
        }
        // Consumes the next started activity; a finishing activity hands over to it, and the old
        // one is destroyed after the new one starts.
        Intent next = shadow.getNextStartedActivity();
        // The screen is printed before any hand-over, so the last state of a finishing activity is
        // captured too.
        print(activity);
        if (next != null && next.getComponent() != null && activity.isFinishing()) {
            before = queued();
            Activity started = start(next);
            destroy(activity);
            return follow(started, before);
        }
        // Finishing with nothing to start means the app has closed, and run stops at the next
        // step.
        if (activity.isFinishing()) {
            destroy(activity);
            System.out.println("=== the app closed");
            return null;
        }
        return activity;
    }

    /**
     * Runs the main looper as long as the user waits for the app (10 s at most): until the requests
     * sent are answered, the camera's frames analysed, no task the app queued during the step is
     * due within 1.5 s and the animations the step started have run (a popup's entrance; 400 ms at
     * most). Animation frames, scroll bars fading, the cursor blinking and tasks queued before the
     * step (such as the licence check) are not waited for.
     */
    private static void settle(Map<String, Message> before) throws InterruptedException {
        // Each pass moves the app clock by 100 ms and sleeps 20 ms of real time, so work on other
        // threads can post its answers; the 10 s cap is about 100 passes.
        long start = SystemClock.uptimeMillis();
        // Example: a step that queues a task due 1.2 s ahead keeps the loop going until the task
        // runs, while one due 3 s ahead does not hold it; new animations count only during the
        // first 400 ms.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (SystemClock.uptimeMillis() < start + 10000 && (bc.q_2.pending.get() > 0 || CameraSession.analysed.get() > 0
                || dueWithin(before, 1500) || SystemClock.uptimeMillis() < start + 400
                && queued().keySet().stream().anyMatch(key -> key.startsWith("animation/") && !before.containsKey(key))));
    }

    /**
     * The main looper's queued messages, each by what it runs and when (messages are reused, so not
     * by identity), and the animations running (keys only).
     */
    private static Map<String, Message> queued() {
        // Keys join the identities of target, callback and obj with what and the due time, so a
        // recycled message object holding new content gets a new key.
        Map<String, Message> messages = new HashMap<>();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        // The queue locks on itself while changing its list, so reading under the same lock sees a
        // consistent chain.
        synchronized (queue) {
            // Walks the private linked list from the head mMessages through each message's next
            // field.
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                messages.put(System.identityHashCode(m.getTarget()) + "/" + System.identityHashCode(m.getCallback()) + "/" + m.what
                        + "/" + System.identityHashCode(m.obj) + "/" + m.getWhen(), m);
            }
        }
        // AnimationHandler's callback list can hold null entries left by removed animations, and
        // these are skipped; animation keys map to null, since only their presence matters.
        for (Object animation : (List<?>) ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                RunApp.class.getClassLoader(), "android.animation.AnimationHandler", "getInstance"), "mAnimationCallbacks")) {
            if (animation != null) {
                messages.put("animation/" + System.identityHashCode(animation), null);
            }
        }
        return messages;
    }

    private static boolean dueWithin(Map<String, Message> before, long ms) {
        // E.g. at an uptime of 5000 ms, with ms 1500, anything due by 6500 ms counts.
        long limit = SystemClock.uptimeMillis() + ms;
        for (Map.Entry<String, Message> queued : queued().entrySet()) {
            Message m = queued.getValue();
            // Skips animation entries (null), messages with no target such as sync barriers,
            // messages present before the step, and frame, scroll bar and cursor blink work
            // matched by name; the dot in Editor.Blink also matches the $ of a nested class name.
            if (m != null && m.getWhen() <= limit && m.getTarget() != null && !before.containsKey(queued.getKey())
                    && !(String.valueOf(m.getTarget()) + m.getCallback()).matches(".*(Choreographer|ScrollabilityCache|Editor.Blink).*")) {
                return true;
            }
        }
        return false;
    }

    /**
     * The windows on screen of the activity that take touches, top first: its dialogs and popups,
     * then its own (a popup fading out takes none).
     */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity activity) {
        // mViews holds the root of every added window, oldest first; reversing it puts the top
        // window first.
        List<View> all = new ArrayList<>((List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"));
        Collections.reverse(all);
        List<View> windows = new ArrayList<>();
        for (View root : all) {
            // The activity's own decor always qualifies; any other root must be shown, belong to
            // this activity through its context, and accept touches.
            if (root == activity.getWindow().getDecorView() || (root.isShown() && owner(root.getContext()) == activity
                    && (((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0)) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity owner(Context context) {
        // Unwraps context wrappers until an Activity appears; a chain that ends elsewhere, such as
        // at the application, gives null.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** True when a window keeps every touch to itself (a dialog), false when others under it get the rest (some popups). */
    private static boolean modal(View root) {
        // A window with neither flag set keeps focus and all touches; layout params that are not
        // WindowManager's count as non-modal.
        return root.getLayoutParams() instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
    }

    /** The shown view with that id name, or with that text when no id has the name, in the windows a touch reaches. */
    private static View find(Activity activity, String name) {
        // When no id has that name, id is 0 and matching falls back to text or content
        // description.
        int id = id(activity, name);
        for (View root : windows(activity)) {
            // A closed drawer is searched only after the window's visible views gave no match.
            View view = find(root, id, name);
            if (view == null) {
                view = inDrawer(root, id, name);
            }
            if (view != null) {
                return view;
            }
            // A modal window hides everything under it, so the search stops there.
            if (modal(root)) {
                break;
            }
        }
        return null;
    }

    /** A view in a closed drawer: the user opens the drawer first, as with a swipe from its edge. */
    private static View inDrawer(View view, int id, String text) {
        // Walks visible groups only; a drawer is a DrawerLayout child with a non-zero drawerSide
        // that is not visible, and it is searched with inside, which skips the check on the
        // drawer's own visibility but not on its children's.
        for (int i = 0; view.getVisibility() == View.VISIBLE && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = view instanceof DrawerLayout && ((DrawerLayout) view).drawerSide(child) != 0
                    && child.getVisibility() != View.VISIBLE && child instanceof ViewGroup ? inside((ViewGroup) child, id, text) : null;
            if (found != null) {
                System.out.println("=== opens the drawer");
                ((DrawerLayout) view).s(((DrawerLayout) view).drawerSide(child));
                return found;
            }
            found = inDrawer(child, id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The id with that name, the app's or else android's (0: none). */
    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 for an unknown name; e.g. button1 is not an app id, so android's
        // is used.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return id != 0 ? id : activity.getResources().getIdentifier(name, "id", "android");
    }

    /**
     * Selects the menu item with that id name as a tap on it does: in a popup menu on screen, else
     * in a toolbar's menu (its action or overflow items); false when there is none.
     */
    private static boolean menu(Activity activity, String name) {
        // Uses the same window order and modal stop as find; an unknown name, id 0, never matches
        // a menu item.
        int id = id(activity, name);
        for (View root : windows(activity)) {
            if (id != 0 && menu(root, id)) {
                return true;
            }
            if (modal(root)) {
                break;
            }
        }
        return false;
    }

    private static boolean menu(View view, int id) {
        // Hidden views and their subtrees are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Popup menu lists hold MenuItem objects; the row view passed in is the child at
                // the item's offset from the first visible position.
                if (list.getItemAtPosition(i) instanceof MenuItem && ((MenuItem) list.getItemAtPosition(i)).getItemId() == id) {
                    list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                    return true;
                }
            }
        }
        MenuItem item = view instanceof Toolbar ? ((Toolbar) view).getMenu().findItem(id) : null;
        if (item != null && item.isVisible()) {
            // findItem sees every item of the menu, so an item shown only in the overflow is
            // selected directly, without opening the overflow.
            return ((Toolbar) view).getMenu().performIdentifierAction(id, 0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (menu(((ViewGroup) view).getChildAt(i), id)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View view, int id, String text) {
        // An invisible view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // With an id, only the id is compared; without one, a view matches by its content
        // description or, for a TextView, by its exact text.
        if (id != 0 ? view.getId() == id : text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        return view instanceof ViewGroup ? inside((ViewGroup) view, id, text) : null;
    }

    private static View inside(ViewGroup group, int id, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Plays one step: back, waiting, a click, a long press, a tap at a point, typing or a menu item. */
    private static void act(Activity activity, String step) {
        if (step.equals("back")) {
            back(activity);
            return;
        }
        if (step.startsWith("wait:")) {
            // Advances the app clock by the given seconds, e.g. wait:10 runs 10000 ms; follow then
            // settles as it does after any step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Double.parseDouble(step.substring(5)) * 1000)));
            return;
        }
        // Only long: and tap: count as prefixes; any other step keeps an empty kind.
        String kind = step.matches("(long|tap):.*") ? step.substring(0, step.indexOf(':')) : "";
        String rest = step.substring(kind.isEmpty() ? 0 : kind.length() + 1);
        int eq = kind.isEmpty() ? rest.indexOf('=') : -1;
        int at = kind.equals("tap") ? rest.indexOf('@') : -1;
        String name = eq >= 0 ? rest.substring(0, eq) : at >= 0 ? rest.substring(0, at) : rest;
        View view = find(activity, name);
        // A menu item is tried only for a plain click whose name matches no view.
        if (view == null && kind.isEmpty() && eq < 0 && menu(activity, name)) {
            return;
        }
        if (view == null) {
            throw new AssertionError("no view @id/" + name + " or \"" + name + "\" on screen, nor such a menu item");
        }
        if (eq >= 0) {
            type(view, rest.substring(eq + 1));
        } else if (kind.equals("long")) {
            longPress(view);
        } else if (kind.equals("tap")) {
            // Fractions are scaled by the view's size: on a 400×300 chart, 0.25,0.5 touches at
            // 100, 150.
            String[] point = (at < 0 ? "0.5,0.5" : rest.substring(at + 1)).split(",");
            tap(view, Float.parseFloat(point[0]) * view.getWidth(), Float.parseFloat(point[1]) * view.getHeight());
        } else {
            click(view);
        }
    }

    /** The back key: the window on top that takes keys (a dialog, a popup menu) gets it, else the activity. */
    private static void back(Activity activity) {
        // Goes through the windows top first; reaching the activity's own window means no
        // focusable dialog or popup is over it.
        for (View root : windows(activity)) {
            if (root == activity.getWindow().getDecorView()) {
                activity.onBackPressed();
                return;
            }
            // Windows that take no focus, such as some popups, are passed over.
            if ((((WindowManager.LayoutParams) root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                return;
            }
        }
    }

    /** A touch on the view: picks a list item, else clicks the nearest clickable view from it up, pressed meanwhile, unless it is disabled. */
    private static void click(View view) {
        // Walks up from the view; a list row wins over any clickable ancestor, as a tap on a row
        // picks it.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                // With no clickable ancestor, the original view is clicked.
                view = v;
                break;
            }
        }
        // A disabled view only reports that the tap did nothing.
        if (!view.isEnabled()) {
            System.out.println("=== " + view.getClass().getSimpleName() + " is disabled: the tap does nothing");
            return;
        }
        // The pressed state around the click matches a finger, for views that react to it.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
    }

    /** A long press on the view: on a list item, else on the nearest long-clickable view from it up. */
    private static void longPress(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // A list is used only when it has a long-click listener, which is called directly with
            // the row's position; otherwise the walk goes on upward.
            if (v.getParent() instanceof AdapterView && ((AdapterView<?>) v.getParent()).getOnItemLongClickListener() != null) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.getOnItemLongClickListener().onItemLongClick(list, v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isLongClickable()) {
                v.setPressed(true);
                v.performLongClick();
                v.setPressed(false);
                return;
            }
        }
        // Neither a listening list nor a long-clickable view was found up the tree.
        throw new AssertionError("nothing takes a long press there");
    }

    /** A finger's down and up at x, y in the view (a chart's point, a custom view), 50 ms apart. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock advances 50 ms between down and up, so handlers that time the touch see a
        // short tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Enters text as a user would into a text field, a number wheel or a date picker. */
    private static void type(View view, String text) {
        if (view instanceof EditText) {
            // Focus comes first, so the field behaves as if typed into; the caret is then put at
            // the end.
            view.requestFocus();
            ((EditText) view).setText(text);
            ((EditText) view).setSelection(text.length());
        } else if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] shown = wheel.getDisplayedValues();
            // With displayed values, the text maps to an index: on a wheel with a minimum of 1
            // showing a, b and c, "b" gives 2; a text that isn't shown gives the minimum − 1 and
            // fails the range check.
            int value = shown == null ? Integer.parseInt(text) : wheel.getMinValue() + Arrays.asList(shown).indexOf(text);
            if (value < wheel.getMinValue() || value > wheel.getMaxValue()) {
                throw new AssertionError("\"" + text + "\" is not on the wheel");
            }
            wheel.setValue(value);
        } else if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // An item matches by its string form or by a view rendered for it that shows the
                // text; the first match is selected.
                if (text.equals(String.valueOf(list.getItemAtPosition(i))) || find(list.getAdapter().getView(i, null, list), 0, text) != null) {
                    list.setSelection(i);
                    return;
                }
            }
            throw new AssertionError("\"" + text + "\" is not in the list");
        } else if (view instanceof DatePicker) {
            // DatePicker months count from 0, so 1991-03-03 becomes updateDate(1991, 2, 3).
            String[] date = text.split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            throw new AssertionError(view.getClass().getName() + " takes no text");
        }
    }

    /** Prints the windows on screen with the views' ids, texts and bounds and saves a PNG of them. */
    private void print(Activity activity) throws Exception {
        List<View> windows = windows(activity);
        // Reversed to bottom first, so each window is drawn over the ones under it.
        Collections.reverse(windows);
        View root = activity.getWindow().getDecorView();
        // The decor's size sets the canvas, at least 1×1, since a bitmap can't have a zero side.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            if (window != root) {
                System.out.println("=== window over " + activity.getClass().getSimpleName());
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    // Dimming darkens everything drawn so far, with the window's dim amount as
                    // alpha.
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                // Top-gravity windows are placed at their x, y and others are centred: a 600×400
                // dialog on a 1080×1920 decor is drawn at 240, 760.
                boolean placed = (params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
                canvas.save();
                canvas.translate(placed ? params.x : (bitmap.getWidth() - window.getWidth()) / 2f,
                        placed ? params.y : (bitmap.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
                canvas.restore();
            } else {
                window.draw(canvas);
            }
            dump(window, "");
        }

        // Only the latest toast's text is printed, even when several appeared since the last
        // screen.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("=== toast \"" + ShadowToast.getTextOfLatestToast() + '"');
        }
        // The target directory must already exist for the file to open.
        String file = "target/screen-" + (++screens) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + file);
    }

    /** The visible items of a toolbar's menu or a popup menu's list, each as @id "title". */
    private static String items(View view) {
        List<MenuItem> items = new ArrayList<>();
        // A toolbar gives all its menu items and a popup list gives its entries that are
        // MenuItems; each loop runs only for its matching view type.
        for (int i = 0; view instanceof Toolbar && i < ((Toolbar) view).getMenu().size(); i++) {
            items.add(((Toolbar) view).getMenu().getItem(i));
        }
        for (int i = 0; view instanceof AdapterView && i < ((AdapterView<?>) view).getCount(); i++) {
            if (((AdapterView<?>) view).getItemAtPosition(i) instanceof MenuItem) {
                items.add((MenuItem) ((AdapterView<?>) view).getItemAtPosition(i));
            }
        }
        StringBuilder line = new StringBuilder();
        for (MenuItem item : items) {
            if (item.isVisible()) {
                // Items without a positive id print as @-; only visible items are listed, and the
                // first gets the menu prefix.
                line.append(line.length() == 0 ? " menu" : ",").append(" @").append(item.getItemId() > 0
                        ? view.getResources().getResourceEntryName(item.getItemId()) : "-").append(" \"").append(item.getTitle()).append('"');
            }
        }
        return line.toString();
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // Only resource ids, which carry a package in their top byte and so exceed 0xffff, are
        // named; smaller ids set in code have no resource name.
        if (view.getId() != View.NO_ID && view.getId() > 0xffff) {
            line.append(" @").append(view.getResources().getResourceName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" (checked)");
        }
        line.append(items(view));
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            // The shown label is indexed by the value minus the minimum.
            line.append(" value ").append(wheel.getDisplayedValues() == null ? String.valueOf(wheel.getValue())
                    : wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()]);
        }
        System.out.println(line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']'));
        // A NumberPicker's inner views are not listed, since its value line stands for them.
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
