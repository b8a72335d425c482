package com.google.android.vending.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

import checks.LicenseCheckPolicy;
import checks.LicenseCheckRequest;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Stand-in for LVL's LicenseChecker. It always refuses: no licensing service answers here, so a
 * failed bind and a connection alike end in the request's dontAllow.
 */
public class LicenseChecker implements ServiceConnection {

    /** LVL's reason codes. */
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    /** Source of request nonces. */
    public static final SecureRandom j = new SecureRandom();

    /** The bound service, null when not bound. */
    public IBinder a;
    public final Context c;
    public final LicenseCheckPolicy d;
    /** Handler on the checker's own thread. */
    public final Handler e;
    /** Package name. */
    public final String f;
    /** Version code. */
    public final String g;
    /** Requests waiting for the service. */
    public final Queue<LicenseCheckRequest> i = new LinkedList<>();

    /** The public key is not used: no answer is ever verified. */
    public LicenseChecker(Context context, LicenseCheckPolicy policy, String publicKey) {
        this.c = context;
        this.d = policy;
        this.f = context.getPackageName();
        String versionCode;
        try {
            versionCode = String.valueOf(context.getPackageManager().getPackageInfo(f, 0).versionCode);
        } catch (PackageManager.NameNotFoundException ex) {
            versionCode = "";
        }
        this.g = versionCode;
        HandlerThread thread = new HandlerThread("background thread");
        thread.start();
        this.e = new Handler(thread.getLooper());
    }

    /** cleanupService: unbinds from the service. */
    public synchronized void b() {
        try {
            c.unbindService(this);
        } catch (IllegalArgumentException ex) {
            // was not bound
        }
        a = null;
    }

    /** handleServiceConnectionError: the request is refused. */
    public synchronized void c(LicenseCheckRequest request) {
        request.callback.dontAllow(RETRY);
    }

    /** runChecks: every waiting request is answered "not licensed", then the service is let go. */
    public synchronized void d() {
        LicenseCheckRequest request;
        while ((request = i.poll()) != null) {
            Log.i("LicenseChecker", "Calling checkLicense on service.");
            request.callback.dontAllow(NOT_LICENSED);
        }
        b();
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        a = service;
        d();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        Log.w("LicenseChecker", "Service unexpectedly disconnected.");
        a = null;
    }
}
