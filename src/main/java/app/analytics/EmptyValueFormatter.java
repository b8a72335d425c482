/*
 * Chart value formatter that yields an empty string for every value; its constructor ignores the
 * controller.
 */
package app.analytics;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class EmptyValueFormatter extends ValueFormatter {
    public EmptyValueFormatter(AnalyticsChartController controller) {
    }

    @Override
    public String getFormattedValue(float value) {
        return "";
    }
}
