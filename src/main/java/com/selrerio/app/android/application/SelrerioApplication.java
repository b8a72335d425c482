/*
 * Application class that publishes itself through a static field, keeps lazily created preferences
 * for the premium flag and forces a Russian locale at startup. When an activity whose local class
 * name is MainActivity or CompleteActivity is created, a license check is posted to run ten
 * seconds later on the creating thread. checkLicense builds a LicenseChecker from the salt,
 * package name and ANDROID_ID, stores it in licenseChecker, and then builds a request and binds to
 * the licensing service, queues the request, or only logs. When any activity is destroyed, the
 * checker stored at that moment is torn down while holding its own monitor, which is the same lock
 * checkLicense takes while setting it up.
 */
package com.selrerio.app.android.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import app.prefs.CaloriePrefs;

import com.google.android.vending.licensing.LicenseChecker;

import callback.LicenseCallbackHost;
import callback.LicenseErrorHandler;
import checks.LicenseCheckPolicy;
import checks.LicenseCheckRequest;
import checks.LicenseRequestParams;
import codec.Base64Decoder;
import codec.DecodeException;
import support.DeviceRule;

import java.util.Arrays;
import java.util.Locale;

public final class SelrerioApplication extends Application implements LicenseCallbackHost {

    /**
     * Passed as the first LicenseRequestParams argument in checkLicense, next to the package name
     * and device id; being public and mutable, any code can change its bytes before a check runs.
     */
    public static final byte[] salt = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    /**
     * Handed unchanged to every LicenseChecker built in checkLicense.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiIAioNzcJWOJb+GPga6bU1NBR+G7z9fUY9E1J8jpUz+UeiY/H0jBPfUPV2uYwn7t+Gucle6ggW8p+GKFoT/XdqqIBzGXgebOiEa7+AAlh4a19aZnrvc0ztvUkosKqTGgqkL98iZsnEnSkT2dKe4YB9qZy/4MoCmO06vavFJLNZOk96hd803rLLkCg/gz+4P620lv+iIrCViCwjCG3V9I0NqnhbWeBxKjYr54fw5DgUiofvTfKdELOISD3E6QGA7sHqYrVnMEIMTT/+ZlNZMU2CjwqyjSXl75hWeJxdxw60lHfcxneWk5rVIfgSCIDEb2VdSAQBLrm4bLqy9N7zrCLQIDAQAB";
    /**
     * Assigned in the constructor, so it is non-null once the platform has created the
     * Application; nothing ever clears it.
     */
    public static SelrerioApplication instance;

    /**
     * Null until the first getSettings call; read it through getSettings, not directly.
     */
    public CaloriePrefs settings;
    /**
     * Holds only the checker from the latest checkLicense call; each call overwrites it, and
     * onActivityDestroyed tears down whatever is stored when it fires.
     */
    public LicenseChecker licenseChecker;

    public SelrerioApplication() {
        instance = this;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Defaults to false when "app_premium" has never been written.
     */
    public boolean isPremium() {
        return getSettings().getBoolean("app_premium", false);
    }

    /**
     * Creates the CaloriePrefs on the first call and returns that same object on later calls.
     */
    public final CaloriePrefs getSettings() {
        if (settings == null) {
            settings = new CaloriePrefs(this);
        }
        return settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Applies Russian both as the JVM default and in the resource configuration, whatever the
        // device language, so Russian-qualified resources are chosen where they exist.
        Locale locale = new Locale("ru");
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // getLocalClassName drops the application package prefix, so only these two
                // activities sitting directly in that package match; recreating one of them, for
                // example on rotation, schedules another check.
                if (Arrays.asList("MainActivity", "CompleteActivity").contains(activity.getLocalClassName())) {
                    // A Handler built with no arguments uses the current thread's looper, so the
                    // task runs on the thread that called onActivityCreated.
                    Handler handler = new Handler();
                    class ActivityCheckTask implements Runnable {

                        public Activity activity;

                        @Override
                        public void run() {
                            checkLicense(activity);
                        }

                    }
                    ActivityCheckTask task = new ActivityCheckTask();
                    task.activity = activity;
                    // The task holds the activity until it runs ten seconds later, even if that
                    // activity has been destroyed in the meantime.
                    handler.postDelayed(task, 10000l);
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Copies the field so the null test and the lock use the same object even if
                // checkLicense replaces the field. This runs for every destroyed activity, not
                // only the two that trigger checks.
                LicenseChecker checker = licenseChecker;
                if (checker != null) {
                    synchronized (checker) {
                        checker.b();
                        checker.e.getLooper().quit();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

        });
    }

    /**
     * Each call creates a new checker and replaces licenseChecker; the checker stored before is
     * not torn down here.
     */
    public void checkLicense(Activity activity) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The handler keeps the activity so the SecurityException path can test whether it is
        // finishing.
        LicenseErrorHandler handler = new LicenseErrorHandler(this, activity);
        LicenseChecker checker = new LicenseChecker(activity, new LicenseCheckPolicy(
                this,
                new LicenseRequestParams(salt, getPackageName(), deviceId)
        ), PUBLIC_KEY);
        licenseChecker = checker;
        // Same monitor that onActivityDestroyed locks, so teardown cannot interleave with setting
        // up or sending the request.
        synchronized (checker) {
            // When d.a() returns true, no request is built, bound or queued; this branch only
            // logs.
            if (checker.d.a()) {
                Log.i("LicenseChecker", "Using cached license response");
                activity.isFinishing();
            } else {
                LicenseCheckRequest request = new LicenseCheckRequest(checker.d, new DeviceRule(6), handler,
                        LicenseChecker.j.nextInt(), checker.f, checker.g);
                if (checker.a == null) {
                    // Not bound yet: bind to the licensing service and queue the request
                    Log.i("LicenseChecker", "Binding to licensing service.");
                    try {
                        // checker is passed to bindService as the ServiceConnection; the intent's
                        // action and package are decoded from Base64 constants at call time.
                        if (checker.c.bindService(new Intent(new String(Base64Decoder.decode("Y29tLmFuZHJvaWQudmVuZGluZy5saWNlbnNpbmcuSUxpY2Vuc2luZ1NlcnZpY2U=")))
                                .setPackage(new String(Base64Decoder.decode("Y29tLmFuZHJvaWQudmVuZGluZw=="))), checker, Context.BIND_AUTO_CREATE)) {
                            checker.i.offer(request);
                        } else {
                            Log.e("LicenseChecker", "Could not bind to service.");
                            // When binding is refused, the request is handed to checker.c instead
                            // of being queued.
                            checker.c(request);
                        }
                    } catch (SecurityException e) {
                        // The error is reported only while the activity is still alive, so a
                        // closing screen is left untouched.
                        if (!handler.activity.isFinishing()) {
                            handler.handleApplicationError();
                        }
                    } catch (DecodeException e) {
                        // Only logged: no request is queued or sent, yet the new checker stays in
                        // licenseChecker.
                        e.printStackTrace();
                    }
                } else {
                    // Already bound: the request is queued and d() is called without binding a
                    // second time.
                    checker.i.offer(request);
                    checker.d();
                }
            }
        }
    }

}
