/*
 * Draws a ring showing how much of a calorie target has been consumed, the target being baseTotal
 * plus bonusTotal, with the reached percentage above the consumed amount in the centre. Callers
 * set the public fields and call updateChart, which recomputes ratio and rebuilds the chart.
 * getSummary reads that stored ratio, so it reflects the last updateChart call rather than the
 * current fields. The constructor draws once with every value zero, which gives 0% and a full ring
 * in remainderColor.
 */
package app.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;

import display.DimenUtils;

import app.util.AppUtils;
import theme.ColorResolver;

import com.selrerio.app.android.R;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Locale;

public class CalorieIntakePieChart extends ChartCardBase {
    public float baseTotal;
    public float bonusTotal;
    public float consumed;
    /**
     * Consumed share of the target, written only by updateChart.
     */
    public float ratio;
    /**
     * Colour of the unused part of the target below 100%; it is read on each updateChart, so a
     * change shows on the next call.
     */
    public int remainderColor = Color.rgb(210, 210, 210);
    public String title;

    public CalorieIntakePieChart(PieChart chart, Context context, String title, LinearLayout layout, MaterialTextView label, ImageView icon) {
        super(chart, context, layout, label, icon);

        this.title = title;
        chart.setOnChartGestureListener(this);   // Add the gesture handler.
        updateChart(false);
    }

    public final void updateChart(boolean animate) {
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(2, 0, 2, 2);

        chart.getDescription().setText(title);
        chart.getDescription().setTextAlign(Paint.Align.CENTER);
        chart.getDescription().setPosition((float) chart.getWidth() / 2f, chart.getHeight() - DimenUtils.dpToPx(2));
        chart.setDrawCenterText(true);

        float balance = baseTotal + bonusTotal;
        // The percentage uses the same target as the ring: base 2000, bonus 500 and consumed 1875
        // give 75. A target of zero or less shows 0.
        String percentLetters = AppUtils.formatPercent(context, String.valueOf(balance > 0f ? consumed * 100f / balance : 0f));
        String consumedText = AppUtils.formatKcal(context,String.valueOf(consumed));
        SpannableString centerSpannableString = new SpannableString(String.format(Locale.getDefault(), "%s\n%s", percentLetters, consumedText));
        // Only the percentage line is enlarged to 1.2 times; the consumed line stays at normal
        // size.
        centerSpannableString.setSpan(new RelativeSizeSpan(1.2f), 0, percentLetters.length(), 0);
        centerSpannableString.setSpan(new RelativeSizeSpan(1f), percentLetters.length(), percentLetters.length() + consumedText.length(), 0);
        chart.setCenterText(centerSpannableString);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.TRANSPARENT);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(70f);
        chart.setTransparentCircleRadius(65f);

        chart.setRotationAngle(90);
        chart.setRotationEnabled(false);

        // Tapping a slice does not highlight it.
        chart.setHighlightPerTapEnabled(false);

        chart.setNoDataText("...");

        if (animate)
            chart.animateY(2000, Easing.EaseInOutQuad);
        else
            chart.animateY(0);

        chart.getLegend().setEnabled(false);

        ArrayList<PieEntry> values = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        float total = baseTotal + bonusTotal;
        // A target of zero or less gives a ratio of 0 rather than an infinite or undefined float
        // quotient.
        ratio = total > 0f ? consumed / total : 0f;

        // Past 100%, only the fraction beyond the last full circle is shown as overrun.
        if (ratio > 1f) {
            // Casting to int drops the whole circles: a ratio of 2.3 gives an overrun slice of 0.3
            // and an intake slice of 0.7. At an exact multiple such as 2.0 the overrun slice is 0
            // and the intake colour fills the ring.
            values.add(new PieEntry(ratio - (int) ratio, 0));
            values.add(new PieEntry(Math.abs(1f - ratio + (int)ratio), 1));
            colors.add(ColorResolver.getColor(context, R.color.colorCircleIntakeOverrun));
            colors.add(ColorResolver.getColor(context, R.color.colorCircleIntakeIntake));
        } else {
            // Up to and including 1, the consumed share takes the intake colour and the rest takes
            // remainderColor; at exactly 1 the remainder slice is 0.
            values.add(new PieEntry(ratio, 0));
            values.add(new PieEntry(1f - ratio, 1));
            colors.add(ColorResolver.getColor(context, R.color.colorCircleIntakeIntake));
            colors.add(remainderColor);
        }

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(2f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);

        chart.invalidate();
    }

    @Override
    public String getSummary() {
        // Passes ratio times 100, so a ratio of 1.3 reads as 130 even though the ring shows only
        // the 0.3 overrun.
        return String.format(Locale.getDefault(), context.getString(R.string.results_circles_calorie_balance_intake),
                AppUtils.formatKcal(context, String.valueOf(consumed)), AppUtils.formatPercent(context, String.valueOf(ratio * 100f)));
    }
}
