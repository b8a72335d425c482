/*
 * Unlike AppCompat, whose AlertDialog extends AppCompatDialog, this one is a framework
 * android.app.AlertDialog through b_2.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the AppCompat AlertDialog: the same dialog as {@link b_2}. */
public class AlertDialog extends b_2 {

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Builds an alert dialog; the same builder as {@link b_2.a_2}. */
    public static class Builder extends b_2.a_2 {

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }

        /** Sets the positive button (setPositiveButton). */
        @Override
        public Builder l(int textId, DialogInterface.OnClickListener listener) {
            super.l(textId, listener);
            return this;
        }

        /** Sets the negative button (setNegativeButton). */
        @Override
        public Builder k(int textId, DialogInterface.OnClickListener listener) {
            super.k(textId, listener);
            return this;
        }
    }
}
