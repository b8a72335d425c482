package h1;

import android.view.View;

/** Stand-in for AndroidX's OnApplyWindowInsetsListener. */
public interface k_2 {

    /** onApplyWindowInsets: the insets that are left. */
    u_2 a(View view, u_2 insets);
}
