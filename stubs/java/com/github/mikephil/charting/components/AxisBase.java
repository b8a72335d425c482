package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for MPAndroidChart's AxisBase: range, labels, grid and line style of an axis. */
public abstract class AxisBase extends ComponentBase {
    public int gridColor = Color.GRAY;
    public int axisLineColor = Color.GRAY;
    /** Axis line width in dp. */
    public float axisLineWidth = 1f;
    public boolean drawGridLines = true;
    public boolean drawAxisLine = true;
    public DashPathEffect gridDashEffect;
    public float granularity = 1f;
    public boolean granularityEnabled;
    public int labelCount = 6;
    public ValueFormatter valueFormatter;
    /** Fixed ends of the axis; NaN lets the data decide. */
    public float axisMinimum = Float.NaN;
    public float axisMaximum = Float.NaN;
    public boolean drawLimitLinesBehindData;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    /** Draws the grid lines dashed: dash and gap lengths in px, and the phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** Sets the smallest step between labels and turns that limit on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** This chart keeps no limit lines, so there are none to drop. */
    public void removeAllLimitLines() {
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    /** The label for an axis position, through the formatter when one is set. */
    public String getFormattedLabel(float value) {
        return (valueFormatter != null ? valueFormatter : new ValueFormatter()).getFormattedValue(value);
    }
}
