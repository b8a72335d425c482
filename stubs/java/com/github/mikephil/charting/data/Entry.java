package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's Entry: one point (x, y) of a data set. */
public class Entry {
    public float x;
    public float y;
    public Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
