package com.facebook.internal;

import app.settings.AppSettings;

/**
 * Stand-in for the Facebook SDK's FetchedAppSettingsManager. The settings come from Facebook's
 * servers, which can't be had: none are ever fetched.
 */
public final class b_2 {

    /** queryAppSettings: the app's settings, or null when none could be fetched. */
    public static AppSettings f(String applicationId, boolean forceRequery) {
        return null;
    }
}
