/*
 * Dialog click listener that closes whichever dialog it is attached to, no matter which button or
 * item was pressed. Shared preset instances carry variants 0 to 11. In onClick, cases 0 to 5 and
 * the default branch each call dismiss, so any variant ends by dismissing the dialog, including
 * values such as DISMISS (7) or negative numbers.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * These are shared instances with no mutable state, so one of them can be handed to any number
     * of dialog builders at the same time.
     */
    public static final DismissClickListener FIRST = new DismissClickListener(0);
    public static final DismissClickListener SECOND = new DismissClickListener(1);
    public static final DismissClickListener THIRD = new DismissClickListener(2);
    public static final DismissClickListener FOURTH = new DismissClickListener(3);
    public static final DismissClickListener FIFTH = new DismissClickListener(4);
    public static final DismissClickListener SIXTH = new DismissClickListener(5);
    public static final DismissClickListener SEVENTH = new DismissClickListener(6);
    public static final DismissClickListener DISMISS = new DismissClickListener(7);
    public static final DismissClickListener DISMISS_1 = new DismissClickListener(8);
    public static final DismissClickListener DISMISS_5 = new DismissClickListener(9);
    public static final DismissClickListener CANCEL_DELETE = new DismissClickListener(10);
    public static final DismissClickListener CANCEL_EDIT = new DismissClickListener(11);

    public final int variant;

    public DismissClickListener(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is never read, so the index of the pressed button has no effect on
        // the result.
        switch (this.variant) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
