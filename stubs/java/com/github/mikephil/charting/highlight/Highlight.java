package com.github.mikephil.charting.highlight;

/** Stand-in for MPAndroidChart's Highlight: the selected entry (x value, or slice index for a pie) of a data set. */
public class Highlight {
    public final float x;
    public final float y;
    public final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }

    /** Whether both name the same entry. */
    public boolean equalTo(Highlight other) {
        // Only x and data set are compared; MPAndroidChart also compares stack and data index.
        return other != null && other.x == x && other.dataSetIndex == dataSetIndex;
    }
}
