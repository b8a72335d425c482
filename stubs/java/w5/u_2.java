package w5;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Facebook SDK's FacebookSdk: the request code offset and the store of the session.
 */
public final class u_2 {

    /** First activity request code the SDK uses (callbackRequestCodeOffset). */
    public static int i_3 = 0xface;

    /** Preferences of the running application that hold the current access token and profile. */
    public static SharedPreferences preferences() {
        return ActivityThread.currentApplication().getSharedPreferences("com.facebook.sdk", Context.MODE_PRIVATE);
    }
}
