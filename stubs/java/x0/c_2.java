package x0;

import android.app.Activity;

/** Stand-in for ActivityCompat under its shrunk name. */
public class c_2 {

    /**
     * Says whether to show why the permission is needed before asking for it
     * (shouldShowRequestPermissionRationale).
     */
    public static boolean d(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
