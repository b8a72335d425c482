/*
 * Formats chart values rounded to one decimal place, with a comma as the separator.
 */
package app.analytics;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class DecimalValueFormatter extends ValueFormatter {
    public DecimalValueFormatter(AnalyticsChartController controller) {

    }

    @Override
    public String getFormattedValue(float value) {
        // For example 3.16 gives round(31.6) = 32, then 3.2, then "3,2".
        return String.valueOf(Math.round(value * 10.0f) / 10.0)
                .replace(".", ",");
    }
}
