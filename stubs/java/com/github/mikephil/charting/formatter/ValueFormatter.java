package com.github.mikephil.charting.formatter;

import java.util.Locale;

/** Stand-in for MPAndroidChart's ValueFormatter: turns a value or axis position into its label. */
public class ValueFormatter {
    /** Label of a value; by default one decimal. */
    public String getFormattedValue(float value) {
        // One decimal in the default locale; MPAndroidChart returns String.valueOf(value).
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
