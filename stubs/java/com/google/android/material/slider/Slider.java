package com.google.android.material.slider;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.slider.ValueChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's Slider: a framework SeekBar over float values from valueFrom to valueTo
 * in steps of stepSize (android:valueFrom, android:valueTo, android:stepSize, android:value; step 0
 * is continuous). Each change of the value is reported to the change listeners.
 */
public class Slider extends SeekBar {

    /** The attributes read, in ascending id order. */
    private static final int[] ATTRS = {
            android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo};
    /** Positions of a continuous slider. */
    private static final int CONTINUOUS_POSITIONS = 1000;

    float valueFrom;
    float valueTo;
    float stepSize;
    float value;
    /** The change listeners (changeListeners). */
    public final List<ValueChangeListener> n = new ArrayList<>();
    /** The change listeners; the same list as {@link #n}. */
    public final List<ValueChangeListener> changeListeners = n;
    /** True while the bar is moved to match the value, so that move is not reported as the user's. */
    private boolean syncing;

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        valueFrom = a.getFloat(2, 0f);
        valueTo = a.getFloat(3, 1f);
        stepSize = a.getFloat(1, 0f);
        value = a.getFloat(0, valueFrom);
        a.recycle();
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (!syncing) {
                    change(valueFrom + progress * unit(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        sync();
    }

    public float getValue() {
        return value;
    }

    /** Sets the value, kept within valueFrom..valueTo and on the step grid. */
    public void setValue(float value) {
        float v = Math.max(valueFrom, Math.min(valueTo, value));
        if (stepSize > 0) {
            v = valueFrom + Math.round((v - valueFrom) / stepSize) * stepSize;
        }
        change(v, false);
        sync();
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
        sync();
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
        sync();
    }

    public float getStepSize() {
        return stepSize;
    }

    public void setStepSize(float stepSize) {
        this.stepSize = stepSize;
        sync();
    }

    /** Adds a change listener. */
    public void addOnChangeListener(ValueChangeListener listener) {
        n.add(listener);
    }

    /** Value of one bar position. */
    private float unit() {
        return stepSize > 0 ? stepSize : (valueTo - valueFrom) / CONTINUOUS_POSITIONS;
    }

    /** Stores a new value and tells the listeners if it changed. */
    private void change(float v, boolean fromUser) {
        if (v == value) {
            return;
        }
        value = v;
        for (ValueChangeListener listener : new ArrayList<>(n)) {
            listener.onValueChange(this, v, fromUser);
        }
    }

    /** Moves the bar to match the range, step and value. */
    private void sync() {
        float unit = unit();
        syncing = true;
        setMax(unit > 0 ? Math.round((valueTo - valueFrom) / unit) : 0);
        setProgress(unit > 0 ? Math.round((value - valueFrom) / unit) : 0);
        syncing = false;
    }
}
