/*
 * Builds a non-interactive bar chart with one bar per meal category, with colours and labels taken
 * from app resources. The constructor resolves the colours and labels, then calls refresh. refresh
 * styles the axes, sets the y-axis ceiling from the current values and calls setData to rebuild
 * the bars. setValues copies new numbers into the shared values array and runs refresh again, and
 * the inner PercentFormatter writes the text shown on the bars.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Color;

import theme.ColorResolver;

import com.selrerio.app.android.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Bar chart of meal distribution as percent among five categories.
 *
 */
public final class MealDistributionChart {
    public final int gridColor = Color.parseColor("#DEDEDE");
    public BarChart chart;
    public Context context;
    public String description = "";
    public int[] barColors;
    public String[] labels;
    /**
     * Holds five slots, one per bar, because setData reads exactly indices 0 to 4.
     */
    public float[] values = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f};

    /**
     * Configures and sets data to main chart.
     *
     */
    public final void refresh() {
        Description description = new Description();
        description.setText(this.description);
        chart.setDescription(description);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setMaxVisibleValueCount(60);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(labels.length);
        xAxis.setGranularity(1f);
        xAxis.setAxisLineWidth(0.8f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Maps an x position back to its category: with five labels, x = 3.0 gives
                // labels[3], and the modulo wraps larger indices instead of overrunning the array.
                return labels[(int) value % labels.length];
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // Sorting a copy finds the largest value without reordering the values array that setData
        // later reads bar by bar.
        float[] sorted = Arrays.copyOf(values, values.length);
        Arrays.sort(sorted);
        // Leaves 15 units of headroom above the tallest bar for its label: values {10, 30, 25, 5,
        // 0} give a maximum of 45. When the largest value is 0, as in the initial array, the axis
        // runs from 0 to 100.
        leftAxis.setAxisMaximum(sorted[values.length-1] == 0 ?
            100 : sorted[values.length-1] + 15f);
        leftAxis.setGridColor(gridColor);
        leftAxis.setAxisLineColor(gridColor);
        leftAxis.setZeroLineColor(gridColor);

        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.animateY(2000);
        //set up the interaction configuration for the chart
        //disable scaling of the chart on the x axis (by two fingers)
        chart.setScaleXEnabled(false);
        //disable scaling of the chart on the y axis (by two fingers)
        chart.setScaleYEnabled(false);
        //disable touch interaction with the chart
        chart.setTouchEnabled(false);

        setData();
        chart.invalidate();
    }

    /**
     * Constructor. Assigns barChart to field chart and context to field context. Then,
     * configures and sets data to barChart.
     */
    public MealDistributionChart(final BarChart barChart, Context c) {
        chart = barChart;
        context = c;
        // Colours and labels must be filled before refresh below, since refresh reads
        // labels.length and setData applies barColors.
        barColors = new int[]{
            ColorResolver.getColor(context, R.color.colorBarChartBreakfast),
            ColorResolver.getColor(context, R.color.colorBarChartBrunch),
            ColorResolver.getColor(context, R.color.colorBarChartLunch),
            ColorResolver.getColor(context, R.color.colorBarChartAfternoonSnack),
            ColorResolver.getColor(context, R.color.colorBarChartDinner)
        };
        labels = context.getResources().getStringArray(R.array.results_typemeal_distribution_names);
        // Draws the initial all-zero state, whose y-axis runs from 0 to 100.
        refresh();
    }

    /**
     * Percent formatter for draw text values in bars
     */
    public class PercentFormatter extends ValueFormatter {
        public DecimalFormat decimalFormat;

        public PercentFormatter() {
            decimalFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value) {
            // Returns an empty string for zero values, so empty bars show no label. Other values
            // get one decimal and a percent sign, using the default locale's symbols: 7.5 becomes
            // "7.5 %" and 1234.5 becomes "1,234.5 %".
            return value == 0.0f ? "" : decimalFormat.format(value) + " %";
        }
    }

    private void setData() {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Makes one entry per category at x = 0 to 4, matching the label indices that the x-axis
        // formatter looks up.
        for (int i = 0; i < 5; i++) {
            float value = values[i % 5];
            entries.add(new BarEntry(i, value));
        }

        BarDataSet dataSet;
        dataSet = new BarDataSet(entries, "");
        dataSet.setColors(barColors);
        dataSet.setStackLabels(labels);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.7f);
        data.setValueFormatter(new PercentFormatter());
        chart.setData(data);
        chart.setData(data);
    }

    public void setValues(float[] newValues) {
        // Copies the numbers instead of keeping newValues, so later changes to the caller's array
        // don't reach the chart. newValues needs at least five elements: extra ones are ignored,
        // and a shorter array throws ArrayIndexOutOfBoundsException partway through copying.
        values[0] = newValues[0];
        values[1] = newValues[1];
        values[2] = newValues[2];
        values[3] = newValues[3];
        values[4] = newValues[4];
        refresh();
    }
}
