package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's PieDataSet: the slices of a pie. */
public class PieDataSet extends DataSet<PieEntry> implements IPieDataSet {
    /** Gap between slices in dp. */
    public float sliceSpace;
    /** How far a selected slice stands out, in dp. */
    public float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    public void setSliceSpace(float space) {
        sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    public void setSelectionShift(float shift) {
        selectionShift = shift;
    }
}
