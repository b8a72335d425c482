/*
 * Receives each frame of a float ValueAnimator and writes the value to its target. For an a_2
 * target it sets field m and redraws; for BodyInformerViews it sets the body score text.
 */
package anim;

import android.animation.ValueAnimator;

import com.github.anastr.speedviewlib.a_2;

import java.util.Locale;

import app.dashboard.BodyInformerViews;

/**
 * Follows a running number animation: for a gauge (kind 1) it moves the needle to the animated
 * value; for the informer (kind 0) it counts the body score up.
 */
public final class SpeedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    /**
     * Only kind 1 is handled as a_2; any other kind sends the target down the BodyInformerViews
     * cast.
     */
    public SpeedUpdateListener(a_2 gauge, int kind) {
        this.kind = kind;
        this.target = gauge;
    }

    public SpeedUpdateListener(BodyInformerViews views) {
        this.kind = 0;
        this.target = views;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // This cast needs a float animator, such as one from ValueAnimator.ofFloat.
        float value = (Float) animation.getAnimatedValue();
        if (kind == 1) {
            a_2 gauge = (a_2) target;
            gauge.m = value;
            gauge.invalidate();
        } else {
            ((BodyInformerViews) target).bodyScoreView.setText(String.format(Locale.getDefault(), "%.0f", value));
        }
    }
}
