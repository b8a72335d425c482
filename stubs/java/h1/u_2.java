package h1;

import android.view.WindowInsets;

/** Stand-in for AndroidX's WindowInsetsCompat over the platform's WindowInsets. */
public final class u_2 {

    public final WindowInsets windowInsets;

    /**
     * Accepts null without a check, unlike AndroidX's toWindowInsetsCompat, which throws on null
     * insets.
     */
    public u_2(WindowInsets insets) {
        this.windowInsets = insets;
    }

    /** isConsumed. */
    public boolean g() {
        return windowInsets.isConsumed();
    }

    /** getSystemWindowInsetLeft. */
    public int c() {
        return windowInsets.getSystemWindowInsetLeft();
    }

    /** getSystemWindowInsetTop. */
    public int e() {
        return windowInsets.getSystemWindowInsetTop();
    }

    /** getSystemWindowInsetRight. */
    public int d() {
        return windowInsets.getSystemWindowInsetRight();
    }

    /** getSystemWindowInsetBottom. */
    public int b() {
        return windowInsets.getSystemWindowInsetBottom();
    }

    /** replaceSystemWindowInsets. */
    public u_2 h(int left, int top, int right, int bottom) {
        return new u_2(windowInsets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
