/*
 * Holds the lookup holder and an action code. Either branch closes the dialog and then restarts
 * the scanner camera reached through holder.outer.owner.scanner.
 */
package app.nutrition;

import android.content.DialogInterface;

/**
 * Both actions dismiss the dialog and restart the camera, so every button leads back to scanning.
 */
public final class ResumeScanListener implements DialogInterface.OnClickListener {

  public final int action;
  public final BarcodeSearchClickListener.LookupCallback holder;

  public ResumeScanListener(BarcodeSearchClickListener.LookupCallback holder, int action) {
    this.action = action;
    this.holder = holder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0:
        // The dialog is dismissed before the camera restarts, so scanning resumes with the dialog
        // gone.
        dialog.dismiss();
        holder.outer.owner.scanner.startCamera();
        return;
      default:
        dialog.dismiss();
        holder.outer.owner.scanner.startCamera();
        return;
    }
  }
}
