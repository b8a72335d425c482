package rc;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

/**
 * Stand-in for the VK SDK's VK object. Set up on first use for the running application (the SDK
 * sets itself up at process start). Signed in once a token is in the storage.
 */
public final class c_2 {

    /** The configuration. */
    public static f_2 b;
    /** The auth manager. */
    public static final sc.b_2 d = new sc.b_2(new o_2());

    private static j_2 apiManager;

    static {
        config();
    }

    /** Points the configuration at the running application. */
    private static f_2 config() {
        Context context = ActivityThread.currentApplication();
        if (b == null || b.a_5 != context) {
            b = new f_2(context, context == null ? 0 : b(context));
            apiManager = new j_2(b);
        }
        return b;
    }

    /** The api manager. */
    public static j_2 a() {
        config();
        return apiManager;
    }

    /** getAppId: the integer resource com_vk_sdk_AppId, or 0 without one. */
    public static int b(Context context) {
        try {
            int id = context.getResources().getIdentifier("com_vk_sdk_AppId", "integer", context.getPackageName());
            return id == 0 ? 0 : context.getResources().getInteger(id);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** getUserId: the signed-in user's id, 0 without one. */
    public static int c() {
        String userId = d.a.a("user_id");
        return userId == null ? 0 : Integer.parseInt(userId);
    }

    /** isLoggedIn: a token is stored. */
    public static boolean e() {
        config();
        return d.a.a("access_token") != null;
    }

    /** trackVisitor: visits are not reported anywhere here. */
    public static void f() {
        Log.d("VK", "trackVisitor");
    }
}
