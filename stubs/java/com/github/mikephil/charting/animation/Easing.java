package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Stand-in for MPAndroidChart's Easing: the easing curves the chart animations take. */
public final class Easing {
    /** An easing curve for a chart animation. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in, then ease out. */
    public static final EasingFunction EaseInOutQuad = t -> t < 0.5f ? 2f * t * t : 1f - (2f - 2f * t) * (2f - 2f * t) / 2f;

    /** Quartic ease in, then ease out. */
    public static final EasingFunction EaseInOutQuart = t -> t < 0.5f ? 8f * t * t * t * t : 1f - (float) Math.pow(2f - 2f * t, 4) / 2f;
}
