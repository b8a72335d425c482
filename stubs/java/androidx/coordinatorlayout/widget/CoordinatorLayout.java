package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for CoordinatorLayout: a plain FrameLayout (children placed with android:layout_gravity
 * and margins); snackbars find it as their parent.
 */
public class CoordinatorLayout extends FrameLayout {

    /**
     * Children's app:layout_behavior is ignored here.
     */
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
