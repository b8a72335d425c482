package h1;

import android.view.WindowInsets;

/** Stand-in for AndroidX's WindowInsetsCompat over the platform's WindowInsets. */
public final class u_2 {

    public final WindowInsets a;

    public u_2(WindowInsets insets) {
        this.a = insets;
    }

    /** isConsumed. */
    public boolean g() {
        return a.isConsumed();
    }

    /** getSystemWindowInsetLeft. */
    public int c() {
        return a.getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetTop. */
    public int e() {
        return a.getSystemWindowInsetTop();
    }

    /** getSystemWindowInsetRight. */
    public int d() {
        return a.getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetBottom. */
    public int b() {
        return a.getSystemWindowInsetBottom();
    }

    /** replaceSystemWindowInsets. */
    public u_2 h(int left, int top, int right, int bottom) {
        return new u_2(a.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
