/*
 * Drives a view's property animator through a weak reference. setScale, setDuration and start each
 * fetch the view and configure the one animator that View.animate() returns for it, so the earlier
 * calls set up the animation that start then runs.
 */
package anim;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * An animation of one button's scale (and whatever else is set on its animator); the button is
 * held weakly.
 */
public final class FabAnimation {
    public final WeakReference<View> viewRef;

    public FabAnimation(View view) {
        viewRef = new WeakReference<>(view);
    }

    /** Scales the button to scale in both directions. */
    public void setScale(float scale) {
        // Once the view has been collected, every call here does nothing.
        View view = viewRef.get();
        if (view != null) {
            view.animate().scaleX(scale).scaleY(scale);
        }
    }

    public void setDuration(long millis) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(millis);
        }
    }

    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }
}
