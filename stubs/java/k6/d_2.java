package k6;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import w5.k_2;

/**
 * Stand-in for the Facebook SDK's CallbackManagerImpl: callbacks keyed by request code.
 */
public final class d_2 implements k_2 {

    /** Registered callbacks by request code. */
    public final Map<Integer, t6.d_2> a = new HashMap<>();

    @Override
    public boolean a(int requestCode, int resultCode, Intent data) {
        // A request code with no entry gives false, while CallbackManagerImpl first tries its
        // static callbacks.
        t6.d_2 callback = a.get(requestCode);
        return callback != null && callback.a(resultCode, data);
    }
}
