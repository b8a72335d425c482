/*
 * Factory that wraps a view in a new FabAnimation on each call.
 */
package anim;

import android.view.View;

/**
 * Makes the animations of a floating action button.
 */
public final class FabTransitions {
    public static FabAnimation createFor(View view) {
        return new FabAnimation(view);
    }
}
