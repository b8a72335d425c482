/*
 * Handles a button tap in the storage-permission dialog, with the action chosen by kind: kind 0
 * dismisses the dialog and launches the write-storage permission request through the fragment's
 * permissionLauncher. Any other kind dismisses the dialog and shows a long toast with the
 * permission-request title text.
 */
package app.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.widget.Toast;

import com.selrerio.app.android.R;

import java.util.Objects;

public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {

        public final int kind;
        public final AnalyticsFragment fragment;

        public DialogClickListener(AnalyticsFragment fragment, int kind) {
            super();
            this.kind = kind;
            this.fragment = fragment;
        }

        @Override
        public final void onClick(android.content.DialogInterface dialog, int which) {
            // kind is fixed at construction, so each instance always handles the same button;
            // MenuItemClickListener passes 0 for the grant button and 1 for deny.
            switch (this.kind) {
                case 0: {
                    Objects.requireNonNull(fragment);
                    dialog.dismiss();
                    fragment.permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                    return;
                }
                default: {
                    Objects.requireNonNull(fragment);
                    dialog.dismiss();
                    Toast.makeText(fragment.mainActivity, fragment.E(R.string.graph_write_storage_permission_requests_title), Toast.LENGTH_LONG).show();
                }
            }
        }
    }
