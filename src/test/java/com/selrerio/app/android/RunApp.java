package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Server;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The README's start command: launches the manifest's launcher activity as a user would, plays the
 * host's part and prints each screen. Clicks come from -Dapp.clicks=id1,id2 (view id names).
 * Activities the app starts are launched in turn; one started for a result is run and its result
 * handed back. Each screen is saved as target/screen-N.png. The server stand-in runs in-process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    private int screens;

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
        Activity activity = start(launch);
        for (String id : System.getProperty("app.clicks", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", pkg));
            System.out.println("=== click @id/" + id);
            view.performClick();
            activity = follow(activity);
        }
    }

    /** Launches an activity, lets its start-up run and prints its screen. */
    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("=== launched " + cls.getName() + " in " + activity.getApplication().getClass().getName());
        return follow(activity);
    }

    /** Runs the main looper for a while, then goes on to what the activity started, if anything. */
    private Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        if (forResult != null && forResult.requestCode >= 0 && forResult.intent.getComponent() != null) {
            shadow.getNextStartedActivityForResult();
            Activity other = Robolectric.buildActivity(Class.forName(forResult.intent.getComponent().getClassName())
                    .asSubclass(Activity.class), forResult.intent).setup().get();
            ShadowActivity otherShadow = shadowOf(other);
            System.out.println("=== result from " + other.getClass().getName() + ": " + otherShadow.getResultCode());
            shadow.receiveResult(forResult.intent, otherShadow.getResultCode(), otherShadow.getResultIntent());
            return follow(activity);
        }
        Intent next = shadow.getNextStartedActivity();
        print(activity);
        if (next != null && next.getComponent() != null && activity.isFinishing()) {
            return start(next);
        }
        return activity;
    }

    /** Prints the visible views with ids, texts and screen bounds and saves a PNG of the window. */
    private void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        dump(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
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
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" @").append(view.getResources().getResourceName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line.append(" [").append(at[0]).append(',').append(at[1]).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']'));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
