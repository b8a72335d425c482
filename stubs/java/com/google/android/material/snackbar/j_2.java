package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Stand-in for Material's SnackbarManager, under its obfuscated name: shows one bar at a time
 * (the current one), keeps the next one waiting, and times the current one out.
 */
public class j_2 {

    static j_2 instance;

    /** Guards the current and next records. */
    public final Object a = new Object();
    /** Posts the timeouts, one message per record (the record is the message's object). */
    public final Handler b = new Handler(Looper.getMainLooper(), message -> {
        timeout((c_2) message.obj);
        return true;
    });
    /** The bar shown. */
    public c_2 c;
    /** The bar to show next. */
    public c_2 d;

    /** The one manager (getInstance). */
    public static j_2 b() {
        if (instance == null) {
            instance = new j_2();
        }
        return instance;
    }

    /** Whether the bar is the current one. */
    public boolean c(b_2 bar) {
        return c != null && c.a == bar;
    }

    /** Whether the bar is the next one. */
    public boolean d(b_2 bar) {
        return d != null && d.a == bar;
    }

    /** Schedules the record's timeout from its duration (none for -2). */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        int millis = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, 0, record), millis);
    }

    /** Hides the record's bar with the event; true if it had one (cancelSnackbarLocked). */
    public boolean a(c_2 record, int event) {
        if (record.a == null) {
            return false;
        }
        b.removeCallbacksAndMessages(record);
        record.a.a(event);
        return true;
    }

    /** Makes the next bar the current one and shows it. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.b();
        }
    }

    /** A shown bar starts its time. */
    void shown(b_2 bar) {
        synchronized (a) {
            if (c(bar)) {
                g(c);
            }
        }
    }

    /** A hidden bar is forgotten, and the next one shown. */
    void dismissed(b_2 bar) {
        synchronized (a) {
            if (d(bar)) {
                d = null;
            }
            if (c(bar)) {
                c = null;
                h();
            }
        }
    }

    /** Hides the bar if current or next. */
    void dismiss(b_2 bar, int event) {
        synchronized (a) {
            if (c(bar)) {
                a(c, event);
            } else if (d(bar)) {
                a(d, event);
            }
        }
    }

    /** Hides a bar whose time is up (event 2). */
    void timeout(c_2 record) {
        synchronized (a) {
            if (c == record || d == record) {
                a(record, 2);
            }
        }
    }

    /** A bar as the manager sees it. */
    public interface b_2 {
        /** Shows the bar. */
        void b();

        /** Hides the bar with the event. */
        void a(int event);
    }

    /** A bar waiting or shown, with its duration. */
    public static class c_2 {
        public final b_2 a;
        /** The duration, as the bar's. */
        public int b;

        public c_2(int duration, b_2 bar) {
            b = duration;
            a = bar;
        }
    }
}
