/*
 * Passes the context and theme resource straight to its superclass and adds nothing else.
 */
package app.alert;

import android.content.Context;

/**
 * Builds the app's alert dialogs: a Material alert dialog builder.
 */
public class AlertDialogBuilder extends g9.b_2 {
    public AlertDialogBuilder(Context context, int themeResId) {
        super(context, themeResId);
    }
}
