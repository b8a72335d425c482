/*
 * Shared setup for the app tests. server() starts the backend locally, zeroes bc.q_2.pending and
 * publishes the server's url as the backend.url system property. signedIn writes one completed
 * user into the server's maps and into the app's settings through SelrerioApplication.instance.
 * settle pumps the main looper while bc.q_2.pending is above zero.
 */
package com.selrerio.app.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Server;
import backend.User;

import com.selrerio.app.android.application.SelrerioApplication;

import java.time.Duration;

/** Test helpers: the server stand-in, a signed-up user, and waiting for the app's requests. */
public final class TestApp {

    private TestApp() {
    }

    /** Starts the server stand-in on a free port and points the app at it (stop it in @After). */
    public static Server server() throws Exception {
        Server server = Server.startLocal();
        // Zeroed so a count left over from an earlier test cannot keep settle looping until its
        // deadline.
        bc.q_2.pending.set(0);
        System.setProperty("backend.url", server.url());
        return server;
    }

    /** A user who has completed sign-up (Google account 1, 82.5 kg, 180 cm), signed in as the login screen leaves it. */
    public static User signedIn(Server server, boolean premium) {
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
        user.premium = premium;
        // The same object goes under "type:id" and under its token, so a change made through
        // either lookup shows in the other.
        server.users.put("google:1", user);
        server.tokens.put(user.token, user);
        jc.a_2.b_2 editor = SelrerioApplication.instance.getSettings().edit();
        editor.putString("app_authtoken", user.token);
        editor.putString("app_header_line", user.fullName);
        editor.putBoolean("app_premium", premium);
        editor.a.apply();
        return user;
    }

    /** Runs the main looper until every request sent has been answered and its reply handled, then 1 s more (10 s at most). */
    public static void settle() throws InterruptedException {
        // Wall-clock deadline: if bc.q_2.pending never reaches zero, both loops stop after 10 s
        // and settle returns without failing.
        long end = System.currentTimeMillis() + 10000;
        do {
            do {
                shadowOf(Looper.getMainLooper()).idle();
                // idle runs only tasks already due; the 20 ms sleep gives work on other threads
                // time to post its replies.
                Thread.sleep(20);
            } while (bc.q_2.pending.get() > 0 && System.currentTimeMillis() < end);
            // Moving the looper clock 1 s runs delayed posts, which may send new requests, so the
            // outer loop checks the count again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } while (bc.q_2.pending.get() > 0 && System.currentTimeMillis() < end);
    }
}
