package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * Stand-in for Material's FloatingActionButton: a framework ImageButton drawn as a raised circle
 * of the theme's accent color, which can be shown and hidden (scaling in and out when animated).
 */
public class FloatingActionButton extends ImageButton {

    public FloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorAccent});
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(a.getColor(0, 0xFF009688));
            a.recycle();
            setBackground(circle);
            float dp = getResources().getDisplayMetrics().density;
            setElevation(6 * dp);
            setMinimumWidth((int) (56 * dp));
            setMinimumHeight((int) (56 * dp));
            setScaleType(ScaleType.CENTER);
        }
    }

    /** Shows the button (show), scaling it in when animated; then runs onShown if given. */
    public void o(Runnable onShown, boolean animate) {
        animate().cancel();
        setVisibility(View.VISIBLE);
        if (animate) {
            setScaleX(0f);
            setScaleY(0f);
            animate().scaleX(1f).scaleY(1f).setDuration(150).withEndAction(() -> {
                if (onShown != null) {
                    onShown.run();
                }
            });
        } else {
            setScaleX(1f);
            setScaleY(1f);
            if (onShown != null) {
                onShown.run();
            }
        }
    }

    /** Hides the button (hide), scaling it out first when animated; then runs onHidden if given. */
    public void i(Runnable onHidden, boolean animate) {
        animate().cancel();
        Runnable gone = () -> {
            setVisibility(View.GONE);
            setScaleX(1f);
            setScaleY(1f);
            if (onHidden != null) {
                onHidden.run();
            }
        };
        if (animate && getVisibility() == View.VISIBLE) {
            animate().scaleX(0f).scaleY(0f).setDuration(150).withEndAction(gone);
        } else {
            gone.run();
        }
    }
}
