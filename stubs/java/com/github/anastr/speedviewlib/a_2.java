package com.github.anastr.speedviewlib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for speedviewlib's Gauge: the speed range, the target and shown speed, the speed
 * animation and the coloured sections. The layout attributes sv_minSpeed and sv_maxSpeed (app
 * namespace) set the range.
 */
public abstract class a_2 extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    /** The speed the needle goes to. */
    public float k;
    /** The speed the needle shows now. */
    public float m;
    /** Whether the last move goes up. */
    public boolean n;
    /** The running speed animation, if any. */
    public ValueAnimator q;
    /** Listens to the speed animation: redraws at its end. */
    public final Animator.AnimatorListener v = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            invalidate();
        }
    };
    public float minSpeed;
    public float maxSpeed = 100f;
    public final ArrayList<Section> sections = new ArrayList<>();

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            minSpeed = attrFloat(attrs, "sv_minSpeed", minSpeed);
            maxSpeed = attrFloat(attrs, "sv_maxSpeed", maxSpeed);
        }
        k = m = minSpeed;
    }

    private static float attrFloat(AttributeSet attrs, String name, float fallback) {
        String value = attrs.getAttributeValue(APP_NS, name);
        try {
            return value != null ? Float.parseFloat(value) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Cancels the speed animation. */
    public void d() {
        if (q != null) q.cancel();
    }

    /** Drops all sections. */
    public void j() {
        sections.clear();
        invalidate();
    }

    /** Adds sections. */
    public void c(List<? extends Section> newSections) {
        sections.addAll(newSections);
        invalidate();
    }

    public float getMinSpeed() {
        return minSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMinSpeed(float speed) {
        // A minimum above the maximum is cut down to it, where the library's Gauge throws
        // IllegalArgumentException.
        minSpeed = Math.min(speed, maxSpeed);
        setSpeedAt(k);
    }

    public void setMaxSpeed(float speed) {
        maxSpeed = Math.max(speed, minSpeed);
        setSpeedAt(k);
    }

    /** Moves the needle to speed at once, kept in the range. */
    public void setSpeedAt(float speed) {
        // No tremble follows the jump, unlike the library's Gauge, whose needle trembles by
        // default after setSpeedAt.
        d();
        speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        n = speed > m;
        k = speed;
        m = speed;
        invalidate();
    }

    /** Where the shown speed sits in the range, 0..1. */
    public float getOffsetSpeed() {
        return maxSpeed > minSpeed ? (m - minSpeed) / (maxSpeed - minSpeed) : 0f;
    }
}
