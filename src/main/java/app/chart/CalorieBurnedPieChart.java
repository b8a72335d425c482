/*
 * Draws a two-slice ring splitting burned calories between burnedMain and burnedExercise, with
 * both amounts listed in the centre. Callers set the two public fields and call updateChart, which
 * reapplies every chart setting and replaces the data. The constructor calls it once while both
 * fields are zero, so the first draw is the empty case. getSummary reports the same two amounts as
 * text, and tap handling is inherited from ChartCardBase.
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

public class CalorieBurnedPieChart extends ChartCardBase {
    public float burnedMain;
    public float burnedExercise;
    public String title;

    public CalorieBurnedPieChart(PieChart chart, Context context, String title, LinearLayout layout, MaterialTextView label, ImageView icon) {
        super(chart, context, layout, label, icon);

        this.title = title;
        chart.setOnChartGestureListener(this);   // Add the gesture handler.
        updateChart(false);
    }

    /**
     * Rebuilds the chart from the current field values; animate chooses a 2000 ms eased rise over
     * an instant draw.
     */
    public final void updateChart(boolean animate) {
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(2, 0, 2, 2);

        chart.getDescription().setText(title);
        chart.getDescription().setTextAlign(Paint.Align.CENTER);
        // The title sits centred near the bottom, placed from the chart's width and height as they
        // are when this runs.
        chart.getDescription().setPosition((float) chart.getWidth() / 2f, chart.getHeight() - DimenUtils.dpToPx(2));
        chart.setDrawCenterText(true);

        String mainBurnedText = AppUtils.formatKcal(context, String.valueOf(burnedMain));
        String exerciseBurnedText = AppUtils.formatKcal(context, String.valueOf(burnedExercise));
        // burnedMain goes on the first line and burnedExercise on the second; the second span is
        // located by counting back from the end, so it covers exactly the exercise text whatever
        // the first line's length. Both spans keep relative size 1.
        SpannableString centerSpannableString = new SpannableString(String.format(Locale.getDefault(), "%s\n%s", mainBurnedText, exerciseBurnedText));
        centerSpannableString.setSpan(new RelativeSizeSpan(1f), 0, mainBurnedText.length(), 0);
        centerSpannableString.setSpan(new RelativeSizeSpan(1f), centerSpannableString.length() - exerciseBurnedText.length(), centerSpannableString.length(), 0);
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

        // Each slice is its value's share of the summed burn, e.g. 1800 and 200 give 0.9 and 0.1.
        // When the sum is zero or less, the main slice is 0 and the exercise colour fills the
        // ring.
        float balance = burnedMain + burnedExercise;
        float mainBurnedPercent = balance > 0f ? burnedMain / balance : 0f;
        float exerciseBurnedPercent = 1f - mainBurnedPercent;

        values.add(new PieEntry(mainBurnedPercent, 0));
        values.add(new PieEntry(exerciseBurnedPercent, 1));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(2f);

        // Colours follow entry order, main first, and take effect only when the list is handed to
        // setColors below.
        colors.add(ColorResolver.getColor(context, R.color.colorCircleBurnedBurnedMain));
        colors.add(ColorResolver.getColor(context, R.color.colorCircleBurnedBurnedExercise));
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Transparent value text keeps the slice percentages from being drawn.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);

        chart.invalidate();
    }

    @Override
    public String getSummary() {
        // Inserts the two formatted amounts into the burned summary string.
        return String.format(Locale.getDefault(), context.getString(R.string.results_circles_calorie_balance_burned),
                AppUtils.formatKcal(context, String.valueOf(burnedMain)), AppUtils.formatKcal(context, String.valueOf(burnedExercise)));
    }
}
