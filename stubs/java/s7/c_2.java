package s7;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Play services' GoogleSignInResult. A successful result with an account makes it the
 * last signed-in account.
 */
public final class c_2 {

    /** Status. */
    public final Status c;
    /** Account, or null. */
    public final GoogleSignInAccount d;

    public c_2(GoogleSignInAccount account, Status status) {
        this.c = status;
        this.d = account;
        if (account != null && status.p()) {
            a_2.store(account);
        }
    }
}
