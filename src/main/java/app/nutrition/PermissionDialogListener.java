/*
 * Handles the buttons of the camera-permission dialog on BarcodeScannerFragment. Action 0 asks for
 * android.permission.CAMERA through permissionLauncher; any other action shows a long toast with
 * the permission title string.
 */
package app.nutrition;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selrerio.app.android.R;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {

  // 0: request the camera permission, otherwise: show the refusal hint
  public final int action;
  public final BarcodeScannerFragment fragment;

  public PermissionDialogListener(BarcodeScannerFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (action) {
      case 0:
        // Both branches dismiss the dialog before acting.
        dialog.dismiss();
        fragment.permissionLauncher.a("android.permission.CAMERA", null);
        return;
      default:
        dialog.dismiss();
        Toast.makeText(fragment.mainActivity,
            fragment.E(R.string.barcode_scanner_permission_requests_title), Toast.LENGTH_LONG).show();
        return;
    }
  }
}
