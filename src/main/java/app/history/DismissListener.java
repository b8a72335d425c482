/*
 * Negative-button listener that only dismisses the dialog, whatever its kind; the shared constants
 * let callers reuse one instance.
 */
package app.history;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener CANCEL_AMOUNT_EDIT = new DismissListener(0);
    public static final DismissListener CANCEL_RADIO_CHOICE = new DismissListener(1);
    public static final DismissListener CANCEL_BODY_PARAM_CHOICE = new DismissListener(2);
    public static final DismissListener DISMISS_THREE = new DismissListener(3);
    public static final DismissListener CANCEL_CHOICE = new DismissListener(4);

    /**
     * Kind does not change behaviour: cases 0, 1 and 2 and the default branch for 3, 4 or any
     * other value all just call dismiss().
     */
    public final int kind;

    public DismissListener(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                break;

            case 1:
                dialog.dismiss();
                break;

            case 2:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }
}
