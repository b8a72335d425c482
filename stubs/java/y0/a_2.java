package y0;

import android.content.Context;
import android.os.Process;

/** Stand-in for ContextCompat under its shrunk name. */
public class a_2 {

    /** Returns PERMISSION_GRANTED (0) if this process holds the permission (checkSelfPermission). */
    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
