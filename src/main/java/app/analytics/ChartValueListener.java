/*
 * Reacts to a tapped chart point by showing a short toast with the point's label and its value
 * formatted for the controller's parameter, then highlights the point.
 */
package app.analytics;

import android.content.Context;
import android.widget.Toast;

import com.selrerio.app.android.R;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Locale;

import app.util.AppUtils;

public class ChartValueListener implements OnChartValueSelectedListener {
    public final AnalyticsChartController controller;

    public ChartValueListener(AnalyticsChartController controller) {
        this.controller = controller;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A fresh formatter reads the controller's current values, so the label matches the x
        // index of the tapped entry.
        String readable = controller.new XAxisLabelFormatter().getFormattedValue(e.getX());
        String formatted = "";

        // Protein, carbohydrate and fat values become percent, the kcal parameters become kcal,
        // and anything else becomes kilograms; a null parameter throws here.
        switch (controller.parameter) {
            case "analytics_proteins":
            case "analytics_carbohydrates":
            case "analytics_fats":
                formatted = AppUtils.formatPercent(controller.context, String.valueOf(e.getY()));
                break;
            case "analytics_kcal_burned":
            case "analytics_kcal_balance":
                formatted = AppUtils.formatKcal(controller.context, String.valueOf(e.getY()));
                break;
            default:
                formatted = AppUtils.formatKilogram(controller.context, String.valueOf(e.getY()));
                break;
            // Case order does not affect matching, so analytics_kcal still lands here and not in
            // default.
            case "analytics_kcal":
                formatted = AppUtils.formatKcal(controller.context, String.valueOf(e.getY()));
                break;
        }

        Toast.makeText(controller.context, String.format(Locale.getDefault(), controller.context.getString(R.string.title_analytics_parameter_popup_on_dot), readable, formatted), Toast.LENGTH_SHORT).show();
        controller.chart.highlightValue(h);
    }

    @Override
    public void onNothingSelected() {
        // Method intentionally left empty.
    }
}
