/*
 * Holds the state behind one analytics line chart: the context, the selected parameter, a title
 * and the list of labelled points. The constructor styles the chart's empty state, getAxisMargin
 * picks an axis margin from the parameter, and the inner formatter turns x positions back into
 * point labels.
 */
package app.analytics;

import android.content.Context;

import com.selrerio.app.android.R;
import com.selrerio.app.android.view.page.analytics.AnalyticsLineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

public final class AnalyticsChartController {
    public final Context context;
    public String parameter;
    public final AnalyticsLineChart chart;
    public String title = "";
    /**
     * Point i is labelled by the entry at index i, so x positions on the chart act as list
     * indexes.
     */
    public ArrayList<LabeledValue> values = new ArrayList<>();

    public AnalyticsChartController(Context context, AnalyticsLineChart chart) {
        this.chart = chart;
        this.context = context;
        chart.setNoDataTextColor(context.getResources().getColor(R.color.colorAnalyticsGraphNoDataText));
        chart.setNoDataText(context.getString(R.string.title_analytics_charts_no_data_text));
    }

    /**
     * Kcal parameters use 300 and all others use 10. parameter must be set, since
     * switching on null throws.
     */
    public final float getAxisMargin() {
        switch (parameter) {
            case "analytics_kcal_burned":
            case "analytics_kcal_balance":
            case "analytics_kcal":
                return 300;
            default:
                return 10;
        }
    }

    public class XAxisLabelFormatter extends ValueFormatter {
        public XAxisLabelFormatter() {
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // The float is truncated, so x 2.7 reads index 2; an index past the end or below
                // zero throws and yields an empty label.
                return values.get((int) value).label;
            } catch (IndexOutOfBoundsException exception) {
                return "";
            }
        }
    }
}
