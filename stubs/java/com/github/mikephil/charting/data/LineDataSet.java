package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet: the points of one line, with its dots and curve mode. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /** How the line runs from point to point. */
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    public Mode mode = Mode.LINEAR;
    public int circleColor = Color.rgb(140, 234, 255);
    /** Line width and dot radius in dp. */
    public float lineWidth = 1f;
    /**
     * MPAndroidChart's LineDataSet starts with a 2.5 dp line width and an 8 dp dot radius.
     */
    public float circleRadius = 4f;
    public boolean drawCircleHole = true;
    public boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }
}
