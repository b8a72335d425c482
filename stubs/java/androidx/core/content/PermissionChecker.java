package androidx.core.content;

/** Stand-in for PermissionChecker: its permission check results. */
public final class PermissionChecker {

    /** The permission is granted. */
    public static final int PERMISSION_GRANTED = 0;
    /** The permission is not granted. */
    public static final int PERMISSION_DENIED = -1;
    /** The permission is granted but its app op is not allowed. */
    public static final int PERMISSION_DENIED_APP_OP = -2;

    private PermissionChecker() {
    }
}
