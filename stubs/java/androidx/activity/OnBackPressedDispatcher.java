package androidx.activity;

/**
 * Stand-in for OnBackPressedDispatcher: with no callbacks of its own, a back press runs the
 * activity's default back handling.
 */
public class OnBackPressedDispatcher {

    /** The activity's default back handling. */
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Handles a back press (onBackPressed). */
    public void b() {
        // A null fallback throws NullPointerException here, whereas androidx accepts a null
        // fallback and then ignores the press.
        fallback.run();
    }

}
