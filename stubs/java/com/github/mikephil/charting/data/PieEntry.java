package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry: one slice value with its attached object. */
public class PieEntry extends Entry {
    public PieEntry(float value, Object data) {
        super(0f, value);
        this.data = data;
    }
}
