package permissions;

import android.app.Activity;

/** Stand-in for AndroidX ActivityCompat (the member the barcode scanner calls). */
public final class PermissionHelper {

    /** Whether to explain the permission before asking (shouldShowRequestPermissionRationale). */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
