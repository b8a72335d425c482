/*
 * The builder only records values in its parameter holder, and i() makes a framework AlertDialog
 * from them, sets each part that was given, and shows it in one step.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the AppCompat AlertDialog under its shrunk name: the framework AlertDialog. */
public class b_2 extends android.app.AlertDialog {

    protected b_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Builds an alert dialog from its parameters (AlertDialog.Builder). */
    public static class a_2 {

        /** The context the dialog is built in. */
        public final Context context;
        /** The dialog theme, 0 for the context theme's alert dialog theme. */
        public final int themeResId;
        /** The parameters (P). */
        public final AlertController.b_2 a = new AlertController.b_2();
        /** The parameters, the same object as {@link #a}. */
        public final AlertController.b_2 P = a;

        public a_2(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * Returns the context given to the constructor, while AppCompat's Builder returns one
         * wrapped in the resolved dialog theme.
         */
        public Context getContext() {
            return context;
        }

        /** Sets the title from a resource (setTitle). */
        public a_2 m(int titleId) {
            a.e = context.getText(titleId);
            return this;
        }

        /** Sets the title from a resource. */
        public a_2 setTitle(int titleId) {
            return m(titleId);
        }

        /** Sets the message from a resource (setMessage). */
        public a_2 j(int messageId) {
            a.g = context.getText(messageId);
            return this;
        }

        /** Sets the message. */
        public a_2 setMessage(CharSequence message) {
            a.g = message;
            return this;
        }

        /** Sets the icon resource. */
        public a_2 setIcon(int iconId) {
            a.c = iconId;
            return this;
        }

        /** Sets the custom content view. */
        public a_2 setView(View view) {
            a.r = view;
            return this;
        }

        /** Sets whether the dialog can be cancelled. */
        public a_2 setCancelable(boolean cancelable) {
            a.n = cancelable;
            return this;
        }

        /** Sets the positive button (setPositiveButton). */
        public a_2 l(int textId, DialogInterface.OnClickListener listener) {
            a.positiveText = context.getText(textId);
            a.positiveListener = listener;
            return this;
        }

        /** Sets the positive button. */
        public a_2 setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return l(textId, listener);
        }

        /** Sets the negative button (setNegativeButton). */
        public a_2 k(int textId, DialogInterface.OnClickListener listener) {
            a.negativeText = context.getText(textId);
            a.negativeListener = listener;
            return this;
        }

        /** Sets the negative button. */
        public a_2 setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return k(textId, listener);
        }

        /** Makes the dialog from the parameters and shows it (show). */
        public AlertDialog i() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            if (a.e != null) {
                dialog.setTitle(a.e);
            }
            if (a.g != null) {
                dialog.setMessage(a.g);
            }
            if (a.c != 0) {
                dialog.setIcon(a.c);
            }
            if (a.r != null) {
                dialog.setView(a.r);
            }
            if (a.positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            }
            if (a.negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            }
            dialog.setCancelable(a.n);
            dialog.setCanceledOnTouchOutside(a.n);
            dialog.show();
            return dialog;
        }

        /** Makes the dialog and shows it. */
        public AlertDialog show() {
            return i();
        }
    }
}
