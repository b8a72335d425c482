package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for ConstraintLayout: a plain RelativeLayout, laid out with ordinary android:
 * attributes (layout_below, layout_alignParentEnd, layout_centerInParent ...).
 */
public class ConstraintLayout extends RelativeLayout {

    /**
     * Constraint attributes (app:layout_constraint...) are ignored by this layout.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
