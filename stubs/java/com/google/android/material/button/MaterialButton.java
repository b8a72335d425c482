package com.google.android.material.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for Material's MaterialButton: a framework Button. Inside a MaterialButtonToggleGroup
 * a click checks or unchecks it; a checked button has the state_checked drawable state and an
 * accent-colored bar along its bottom.
 */
public class MaterialButton extends Button {

    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    /** The toggle group holding this button, or null. */
    MaterialButtonToggleGroup group;
    /** Whether the group has this button checked. */
    boolean checked;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the checked state and redraws. */
    void setCheckedState(boolean checked) {
        this.checked = checked;
        refreshDrawableState();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 3dp colorAccent bar marks the checked state here; Material shows it through the
        // checked background and stroke colors.
        if (checked) {
            TypedArray a = getContext().obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
            Paint paint = new Paint();
            paint.setColor(a.getColor(0, 0xFF009688));
            a.recycle();
            float dp = getResources().getDisplayMetrics().density;
            canvas.drawRect(getPaddingLeft(), getHeight() - getPaddingBottom() - 3 * dp,
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
        }
    }

    /** A click on a button of a toggle group toggles it there, then runs the click listener. */
    @Override
    public boolean performClick() {
        if (group != null) {
            group.onButtonClicked(this);
        }
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }
}
