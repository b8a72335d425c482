package compat;

import android.content.Context;
import android.os.Process;

import java.util.concurrent.Executor;

/** Stand-in for AndroidX ContextCompat (the members the barcode scanner calls). */
public final class ColorResolver {

    /** The executor of the main thread (getMainExecutor). */
    public static Executor mainExecutor(Context context) {
        // Context.getMainExecutor needs API 28, while ContextCompat's getMainExecutor also works
        // on older platforms.
        return context.getMainExecutor();
    }

    /** Whether this process holds the permission (checkSelfPermission). */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
