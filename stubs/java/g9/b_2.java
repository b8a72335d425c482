package g9;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** Stand-in for Material's MaterialAlertDialogBuilder, under its obfuscated name: builds an alert dialog. */
public class b_2 extends AlertDialog.Builder {

    public b_2(Context context, int themeResId) {
        // This builds a plain AlertDialog.Builder, without the Material theme overlay or shaped
        // background that MaterialAlertDialogBuilder applies.
        super(context, themeResId);
    }
}
