/*
 * Draws a two-slice donut pie chart showing how much of a target is filled, with an amount and a
 * percentage as its center text. Callers pass a fraction and a count to update, which stores them
 * in the shared fields and then calls render. Render reads only those fields, restyles the chart,
 * picks the animation and rebuilds the chart data on every call. It can also be called directly to
 * redraw from the values already stored.
 */
package chart;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.selrerio.app.android.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.TextJoiner;
import text.TextFormat;
import theme.ColorResolver;

public class ZenlaRexChart {
    public Context context;
    public PieChart chart;

    /**
     * Share of the circle drawn as filled, capped at 1; it sets the two slice sizes.
     */
    public float filledFraction = 0;
    /**
     * Uncapped value used for the percentage text, so 1.3 shows 130 while the slice stays full.
     */
    public float percent = 0;
    /**
     * Amount shown in the first center line, formatted as milliliters.
     */
    public int count = 0;

    public ZenlaRexChart(final PieChart chart, final Context context) {
        this.chart   = chart;
        this.context = context;
    }

    /**
     * filledPercent is a fraction where 1 means full, since render multiplies it by 100 for
     * display.
     */
    public void update(final float filledPercent, final int filledCount) {
        // The filled slice never exceeds a full circle
        final float filledFraction = filledPercent > 1 ? 1 : filledPercent;

        this.filledFraction        = filledFraction;
        this.percent               = filledPercent;
        this.count                 = filledCount;

        // An update with a zero fraction and a zero count redraws at once instead of animating.
        final boolean animate      = filledFraction != 0 || filledCount != 0;
        this.render(animate);
    }

    public final void render(final boolean animate) {
        final Description description = new Description();
        description.setText("");

        chart.setDescription(description);
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(2, 0, 2, 2);
        chart.setDrawCenterText(true);

        // The trailing newline puts the percentage on its own line, and this string's length marks
        // where the spans below split the text.
        final String amountText          = AppUtils.formatMilliliter(context, String.valueOf(count)) + "\n";
        // The cast truncates, so 0.456 gives 45 rather than 46.
        final String percentText         = TextFormat.build(new StringBuilder(), (int) (percent * 100), "");
        final SpannableString centerText = new SpannableString(TextJoiner.join(amountText, percentText));
        // These offsets match the text only if join places amountText first with percentText
        // directly after; the percent line is drawn 1.2 times larger.
        centerText.setSpan(new RelativeSizeSpan(1.f), 0, amountText.length(), 0);
        centerText.setSpan(new RelativeSizeSpan(1.2f), amountText.length(), amountText.length() + percentText.length(), 0);

        chart.setCenterText(centerText);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);
        chart.setHoleRadius(70.f);
        chart.setTransparentCircleRadius(65.f);
        chart.setRotationAngle(90.f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setNoDataText("...");

        // Runs a 2000 ms vertical animation; zero duration shows the final state immediately.
        if (animate) {
            chart.animateY(2000, Easing.EaseInOutQuad);
        } else {
            chart.animateY(0);
        }

        chart.getLegend().setEnabled(false);

        final Chart chart                       = this.chart;
        final ArrayList<PieEntry> yValues       = new ArrayList<>();
        final ArrayList<Integer> colors         = new ArrayList<>();

        // Filled slice first and remainder second, matching the color order below; a fraction of
        // 0.25 gives slices of 0.25 and 0.75, which always sum to 1.
        yValues.add(new PieEntry(filledFraction, 0));
        yValues.add(new PieEntry(1 - filledFraction, 1));

        final PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setSliceSpace(1.0F);
        dataSet.setSelectionShift(2.0F);

        colors.add(ColorResolver.getColor(context, R.color.colorPieChartZenlaRexActive));
        colors.add(ColorResolver.getColor(context, R.color.colorPieChartZenlaRexPassive));

        dataSet.setColors(colors);

        final ChartData<IPieDataSet> data = new PieData(dataSet);
        // Slice labels are made invisible, so the center text carries the numbers.
        data.setValueTextColor(Color.TRANSPARENT);

        chart.setData(data);

        chart.invalidate();
    }
}
