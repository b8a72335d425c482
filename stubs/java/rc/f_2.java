package rc;

import android.content.Context;

/**
 * Stand-in for the VK SDK's VKApiConfig.
 */
public final class f_2 {

    /** The application context. */
    public Context a_5;
    /** The app id. */
    public int b_4;

    public f_2(Context context, int appId) {
        this.a_5 = context;
        this.b_4 = appId;
    }
}
