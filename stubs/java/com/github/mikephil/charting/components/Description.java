package com.github.mikephil.charting.components;

import android.graphics.Paint;

/** Stand-in for MPAndroidChart's Description: a text drawn at a point of the chart (bottom right by default). */
public class Description extends ComponentBase {
    /**
     * MPAndroidChart's Description starts with the text "Description Label", not an empty one.
     */
    public String text = "";
    public Paint.Align textAlign = Paint.Align.RIGHT;
    /** The point in px, or null for the bottom right corner. */
    public float[] position;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setTextAlign(Paint.Align align) {
        textAlign = align;
    }

    public void setPosition(float x, float y) {
        position = new float[]{x, y};
    }
}
