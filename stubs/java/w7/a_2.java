package w7;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' ApiException: a failed call with its status. Unchecked, because the
 * code reads Task results through a raw Task type.
 */
public class a_2 extends RuntimeException {

    public a_2(Status status) {
        super("status " + status.statusCode);
    }
}
