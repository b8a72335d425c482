/*
 * Provides shared dialog click listeners whose only effect is to close the dialog they are
 * attached to; the six constants differ only in the type they carry.
 */
package app.fragment;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener DISMISS_0 = new DismissClickListener(0);
    public static final DismissClickListener DISMISS_1 = new DismissClickListener(1);
    public static final DismissClickListener DISMISS_2 = new DismissClickListener(2);
    public static final DismissClickListener DISMISS_3 = new DismissClickListener(3);
    public static final DismissClickListener DISMISS_4 = new DismissClickListener(4);
    public static final DismissClickListener CANCEL = new DismissClickListener(5);
    public final int type;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every type ends in dismiss(), including 4 and 5, which reach the default branch, and the
        // which argument is ignored.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                dialog.dismiss();
                break;
        }
    }

    public DismissClickListener(int type) {
        super();
        this.type = type;
    }
}
