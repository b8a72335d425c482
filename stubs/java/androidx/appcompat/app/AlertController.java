/*
 * Only holds values; AppCompat's AlertParams also applies them to an AlertController, a step this
 * stub leaves to b_2.a_2.i().
 */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the AppCompat AlertController: only its parameter holder is used. */
public class AlertController {

    /** What an alert dialog is built from (AlertParams). */
    public static class AlertParams {
        /** The icon resource, 0 for none. */
        public int c;
        /** The title. */
        public CharSequence e;
        /** The message. */
        public CharSequence g;
        /** Whether back or a touch outside cancels the dialog. */
        public boolean n = true;
        /** The custom content view. */
        public View r;
        /** The positive button's text and listener. */
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        /** The negative button's text and listener. */
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
    }

    /** The same parameter holder under its shrunk name. */
    public static class b_2 extends AlertParams {
    }
}
