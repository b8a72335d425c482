/*
 * Draws a two-slice ring comparing calorie intake with the calories burned through exercise and
 * mainBurned, with the net figure in its centre. Callers set the three public float fields and
 * then call updateChart, which reapplies every chart setting and replaces the data each time. The
 * constructor runs it once while all fields are still zero. getSummary formats the same numbers as
 * text, and tap handling comes from ChartCardBase.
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

public class CalorieBalancePieChart extends ChartCardBase {
    public float intake;
    public float exercise;
    public float mainBurned;
    public String title;

    public CalorieBalancePieChart(PieChart chart, Context context, String title, LinearLayout layout, MaterialTextView label, ImageView icon) {
        super(chart, context, layout, label, icon);

        this.title = title;
        chart.setOnChartGestureListener(this);   // Add the gesture handler.
        updateChart(false);
    }

    /**
     * Rebuilds the whole chart from the current fields, so it can be called again after they
     * change; animate picks a 2000 ms eased rise over an instant draw.
     */
    public final void updateChart(boolean animate) {
        chart.setUsePercentValues(true);
        chart.setExtraOffsets(2, 0, 2, 2);
        chart.getDescription().setText(title);
        chart.getDescription().setTextAlign(Paint.Align.CENTER);
        // The title is centred horizontally near the bottom edge, placed from the chart's size at
        // the moment of the call.
        chart.getDescription().setPosition((float) chart.getWidth() / 2f, chart.getHeight() - DimenUtils.dpToPx(2));
        chart.setDrawCenterText(true);

        // Centre text is the net value intake - exercise - mainBurned, enlarged to 1.2 times; e.g.
        // 2000, 300 and 1500 give 200.
        String balanceText = AppUtils.formatKcal(context, String.valueOf(intake - exercise - mainBurned));
        SpannableString centerSpannableString = new SpannableString(String.format(Locale.getDefault(), "%s", balanceText));
        centerSpannableString.setSpan(new RelativeSizeSpan(1.2f), 0, balanceText.length(), 0);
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

        // The ring total is the sum of all three values, so the intake slice is intake's share of
        // everything: 2000, 300 and 1700 give 4000 and slices of 0.5 and 0.5. With a total of zero
        // or less the intake slice is 0 and the burned colour fills the whole ring.
        float balance = intake + exercise + mainBurned;
        float intakePercent = balance > 0f ? intake / balance : 0f;
        float balancePercent = 1f - intakePercent;

        values.add(new PieEntry(intakePercent, 0));
        values.add(new PieEntry(balancePercent, 1));

        // Colours pair with the entries by position, intake first and burned second.
        colors.add(ColorResolver.getColor(context, R.color.colorCircleBalanceIntake));
        colors.add(ColorResolver.getColor(context, R.color.colorCircleBalanceBurned));

        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(2f);
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Drawing slice values in a transparent colour keeps the percentages off the ring.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);

        chart.invalidate();
    }

    @Override
    public String getSummary() {
        // Fills the string resource with intake, the combined burn exercise + mainBurned, and the
        // same net value the centre text shows.
        return String.format(Locale.getDefault(), context.getString(R.string.results_circles_calorie_balance_balance),
                AppUtils.formatKcal(context, String.valueOf(intake)), AppUtils.formatKcal(context, String.valueOf(exercise + mainBurned)), AppUtils.formatKcal(context, String.valueOf(intake - exercise - mainBurned)));
    }
}
