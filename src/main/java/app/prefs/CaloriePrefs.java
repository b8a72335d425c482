package app.prefs;

import android.content.Context;

import jc.a_2;

public final class CaloriePrefs extends a_2 {

    /**
     * Preferences for this app are kept in the file selrerio_prefs.xml, opened through the base
     * class.
     */
    public CaloriePrefs(final Context ctx) {
        super(ctx, "PREFS_PASSWORD_PLACEHOLDER",
                "selrerio_prefs.xml");
    }

}
