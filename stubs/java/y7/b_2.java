package y7;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiExceptionUtil.
 */
public final class b_2 {

    /** fromStatus. */
    public static w7.a_2 a(Status status) {
        return new w7.a_2(status);
    }
}
