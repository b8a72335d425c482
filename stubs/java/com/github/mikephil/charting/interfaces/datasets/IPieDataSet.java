package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart's IPieDataSet: the type of a pie chart's data sets. */
public interface IPieDataSet {
}
