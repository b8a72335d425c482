package h1;

import android.view.View;
import android.view.WindowInsets;

/** Stand-in for AndroidX's ViewCompat (window insets). */
public final class o_2 {

    /** onApplyWindowInsets: the view's own handling of the insets. */
    public static u_2 o(View view, u_2 insets) {
        WindowInsets result = view.onApplyWindowInsets(insets.windowInsets);
        return result.equals(insets.windowInsets) ? insets : new u_2(result);
    }

    /** dispatchApplyWindowInsets: the view and its children take the insets. */
    public static u_2 e(View view, u_2 insets) {
        WindowInsets result = view.dispatchApplyWindowInsets(insets.windowInsets);
        return result.equals(insets.windowInsets) ? insets : new u_2(result);
    }
}
