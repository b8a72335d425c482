package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.Gravity;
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

import backend.Server;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: launches the manifest's launcher activity as a user would, plays the
 * host's part and prints each screen. -Dapp.clicks=a,b,c lists the user's steps in order:
 * <ul>
 * <li>{@code name} clicks the view with that id name (the app's, else android's, so a dialog's
 * {@code button1}) or, when no id has that name, the view showing that text or having it as content
 * description (a radio button, a list item, a toolbar button); a click on a list item picks it, a
 * click elsewhere goes to the nearest clickable view;</li>
 * <li>{@code name=text} types into the view with that id name: an EditText takes the text, a
 * NumberPicker the shown value, a DatePicker a yyyy-MM-dd date.</li>
 * </ul>
 * Views are looked up in the window on top (a dialog or popup of the current activity) and, when
 * that window lets touches through, in the ones under it. Activities the app starts are launched in
 * turn and a finished one is destroyed; one started for a result is run and its result handed back.
 * After each step the clock runs as long as a user waits for the app (see settle). Each screen is
 * printed and saved as target/screen-N.png. The server stand-in runs in-process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private int screens;

    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Test
    public void run() throws Exception {
        // The login screen's pulse animates forever: frames run only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Server server = Server.startLocal();
        MediaStoreProvider.install();
        System.setProperty("backend.url", server.url());
        System.out.println("=== server stand-in at " + server.url());
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        Map<String, Message> before = queued();
        Activity activity = follow(start(launch), before);
        for (String step : System.getProperty("app.clicks", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            int eq = step.indexOf('=');
            String name = eq < 0 ? step : step.substring(0, eq);
            View view = find(activity, name);
            before = queued();
            if (view == null) {
                throw new AssertionError("no view @id/" + name + " or \"" + name + "\" on screen");
            }
            if (eq < 0) {
                System.out.println("=== click " + name + " at " + SystemClock.uptimeMillis() / 1000.0 + " s");
                click(view);
            } else {
                System.out.println("=== type " + step + " at " + SystemClock.uptimeMillis() / 1000.0 + " s");
                type(view, step.substring(eq + 1));
            }
            activity = follow(activity, before);
        }
        server.stop();
    }

    /** Launches an activity and lets its start-up run. */
    private Activity start(Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = controller.get();
        controllers.put(activity, controller);
        System.out.println("=== launched " + activity.getClass().getName() + " in " + activity.getApplication().getClass().getName());
        return activity;
    }

    /** Takes a finished activity off the screen as the system does. */
    private void destroy(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Runs the clock for the step (before: the tasks queued before it), then goes on to what the activity started. */
    private Activity follow(Activity activity, Map<String, Message> before) throws Exception {
        settle(before);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() != null) {
            shadow.getNextStartedActivityForResult();
            before = queued();
            Activity other = start(forResult.intent);
            ShadowActivity otherShadow = shadowOf(other);
            System.out.println("=== result from " + other.getClass().getName() + ": " + otherShadow.getResultCode());
            shadow.receiveResult(forResult.intent, otherShadow.getResultCode(), otherShadow.getResultIntent());
            destroy(other);
            return follow(activity, before);
        }
        Intent next = shadow.getNextStartedActivity();
        print(activity);
        if (next != null && next.getComponent() != null && activity.isFinishing()) {
            before = queued();
            Activity started = start(next);
            destroy(activity);
            return follow(started, before);
        }
        return activity;
    }

    /**
     * Runs the main looper as long as the user waits for the app: until the requests sent are
     * answered and no task the app queued during the step is due within 1.5 s (10 s at most).
     * Animation frames and tasks queued before the step (such as the licence check) are not waited
     * for.
     */
    private static void settle(Map<String, Message> before) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (SystemClock.uptimeMillis() < end && (bc.q_2.pending.get() > 0 || dueWithin(before, 1500)));
    }

    /** The main looper's queued messages, each by what it runs and when (messages are reused, so not by identity). */
    private static Map<String, Message> queued() {
        Map<String, Message> messages = new HashMap<>();
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                messages.put(System.identityHashCode(m.getTarget()) + "/" + System.identityHashCode(m.getCallback()) + "/" + m.what
                        + "/" + System.identityHashCode(m.obj) + "/" + m.getWhen(), m);
            }
        }
        return messages;
    }

    private static boolean dueWithin(Map<String, Message> before, long ms) {
        long limit = SystemClock.uptimeMillis() + ms;
        for (Map.Entry<String, Message> queued : queued().entrySet()) {
            Message m = queued.getValue();
            if (m.getWhen() <= limit && m.getTarget() != null && !before.containsKey(queued.getKey())
                    && !(String.valueOf(m.getTarget()) + m.getCallback()).contains("Choreographer")) {
                return true;
            }
        }
        return false;
    }

    /** The windows on screen of the activity that take touches, top first: its dialogs and popups, then its own. */
    @SuppressWarnings("unchecked")
    private static List<View> windows(Activity activity) {
        List<View> all = new ArrayList<>((List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"));
        Collections.reverse(all);
        List<View> windows = new ArrayList<>();
        for (View root : all) {
            if (root == activity.getWindow().getDecorView() || (root.isShown() && owner(root.getContext()) == activity)) {
                windows.add(root);
            }
        }
        return windows;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** True when a window keeps every touch to itself (a dialog), false when others under it get the rest (some popups). */
    private static boolean modal(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) root.getLayoutParams()).flags
                & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
    }

    /** The shown view with that id name, or with that text when no id has the name, in the windows a touch reaches. */
    private static View find(Activity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(name, "id", "android");
        }
        for (View root : windows(activity)) {
            View view = find(root, id, name);
            if (view != null) {
                return view;
            }
            if (modal(root)) {
                break;
            }
        }
        return null;
    }

    private static View find(View view, int id, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (id != 0 ? view.getId() == id : text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A touch on the view: picks a list item, else clicks the nearest clickable view from it up. */
    private static void click(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    /** Enters text as a user would into a text field, a number wheel or a date picker. */
    private static void type(View view, String text) {
        if (view instanceof EditText) {
            view.requestFocus();
            ((EditText) view).setText(text);
            ((EditText) view).setSelection(text.length());
        } else if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] shown = wheel.getDisplayedValues();
            int value = shown == null ? Integer.parseInt(text) : wheel.getMinValue() + Arrays.asList(shown).indexOf(text);
            if (value < wheel.getMinValue() || value > wheel.getMaxValue()) {
                throw new AssertionError("\"" + text + "\" is not on the wheel");
            }
            wheel.setValue(value);
        } else if (view instanceof DatePicker) {
            String[] date = text.split("-");
            ((DatePicker) view).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else {
            throw new AssertionError(view.getClass().getName() + " takes no text");
        }
    }

    /** Prints the windows on screen with the views' ids, texts and bounds and saves a PNG of them. */
    private void print(Activity activity) throws Exception {
        List<View> windows = windows(activity);
        Collections.reverse(windows);
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows) {
            if (window != root) {
                System.out.println("=== window over " + activity.getClass().getSimpleName());
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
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
        String file = "target/screen-" + (++screens) + ".png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot " + file);
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0xffff) {
            line.append(" @").append(view.getResources().getResourceName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line.append(" (checked)");
        }
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            line.append(" value ").append(wheel.getDisplayedValues() == null ? String.valueOf(wheel.getValue())
                    : wheel.getDisplayedValues()[wheel.getValue() - wheel.getMinValue()]);
        }
        System.out.println(line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']'));
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
