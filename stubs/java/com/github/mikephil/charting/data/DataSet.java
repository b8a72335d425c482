package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart's DataSet: the entries of one series and how they are coloured and labelled. */
public abstract class DataSet<E extends Entry> {
    public final List<E> entries;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public int valueTextColor = Color.BLACK;
    /** Value text size in dp. */
    public float valueTextSize = 10f;
    public ValueFormatter valueFormatter;

    public DataSet(List<E> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<E> getEntries() {
        return entries;
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setColors(int... colors) {
        this.colors = new ArrayList<>();
        for (int color : colors) this.colors.add(color);
    }

    public void setColor(int color) {
        setColors(color);
    }

    /** The colour of entry index, cycling through the colours. */
    public int getColor(int index) {
        // With no colours, black is given; MPAndroidChart's getColor takes the index modulo the
        // list size, so it throws ArithmeticException on an empty list.
        return colors.isEmpty() ? Color.BLACK : colors.get(index % colors.size());
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The value label of entry, through the formatter when one is set. */
    public String formatValue(float value) {
        return (valueFormatter != null ? valueFormatter : new ValueFormatter()).getFormattedValue(value);
    }
}
