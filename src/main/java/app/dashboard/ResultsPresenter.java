/*
 * Binds the results screen's charts once and redraws them all from one DailyBalance. The
 * constructor wires three calorie circle helpers, the meal distribution chart and eight plain
 * PieCharts, and fixes the three macronutrient colors. show writes the day's numbers into the
 * circles and then draws each PieChart through fill. clear draws the same screen from an all-zero
 * DailyBalance, so both paths share one drawing routine.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.selrerio.app.android.R;

import java.util.ArrayList;

import app.chart.CalorieBalancePieChart;
import app.chart.CalorieBurnedPieChart;
import app.chart.CalorieIntakePieChart;
import app.chart2.MealDistributionChart;
import app.model.DailyBalance;
import app.util.AppUtils;
import theme.ColorResolver;

/**
 * Shows a day's balance on the results screen: the intake, burned and balance circles, the share
 * of each macronutrient, the meals' share of the day's kcal and the macronutrients of each meal.
 */
public final class ResultsPresenter {
    public final Context context;
    public final CalorieIntakePieChart intakeChart;
    public final CalorieBurnedPieChart burnedChart;
    public final CalorieBalancePieChart balanceChart;
    public final MealDistributionChart mealChart;
    /** Proteins, fats and carbohydrates of the whole day. */
    public final PieChart[] macroCharts;
    /** Breakfast, brunch, lunch, afternoon snack and dinner. */
    public final PieChart[] mealCharts;
    /**
     * Index-aligned with macroCharts and with the first three values of each meal array: proteins,
     * fats, carbohydrates.
     */
    public final int[] macroColors;

    /** The context must be the activity showing the results screen. */
    public ResultsPresenter(Context context) {
        this.context = context;
        // A context that is not an Activity makes this cast throw.
        Activity activity = (Activity) context;
        // Each circle gets its chart, title, frame layout, text and icon views.
        intakeChart = new CalorieIntakePieChart(activity.findViewById(R.id.resultsIntakeChart), context,
                context.getString(R.string.results_circles_intake), activity.findViewById(R.id.resultsIntakeLayout),
                activity.findViewById(R.id.resultsIntakeText), activity.findViewById(R.id.resultsIntakeIcon));
        burnedChart = new CalorieBurnedPieChart(activity.findViewById(R.id.resultsBurnedChart), context,
                context.getString(R.string.results_circles_burned), activity.findViewById(R.id.resultsBurnedLayout),
                activity.findViewById(R.id.resultsBurnedText), activity.findViewById(R.id.resultsBurnedIcon));
        balanceChart = new CalorieBalancePieChart(activity.findViewById(R.id.resultsBalanceChart), context,
                context.getString(R.string.results_circles_balance), activity.findViewById(R.id.resultsBalanceLayout),
                activity.findViewById(R.id.resultsBalanceText), activity.findViewById(R.id.resultsBalanceIcon));
        mealChart = new MealDistributionChart(activity.findViewById(R.id.resultsTypemealChart), context);
        macroCharts = new PieChart[]{activity.findViewById(R.id.resultsProteinsChart), activity.findViewById(R.id.resultsFatsChart),
                activity.findViewById(R.id.resultsCarbohydratesChart)};
        mealCharts = new PieChart[]{activity.findViewById(R.id.resultsBreakfastChart), activity.findViewById(R.id.resultsBrunchChart),
                activity.findViewById(R.id.resultsLunchChart), activity.findViewById(R.id.resultsAfternoonSnackChart),
                activity.findViewById(R.id.resultsDinnerChart)};
        macroColors = new int[]{ColorResolver.getColor(context, R.color.colorNutrientProteins),
                ColorResolver.getColor(context, R.color.colorNutrientFats),
                ColorResolver.getColor(context, R.color.colorNutrientCarbohydrates)};
    }

    /** Shows an empty day. */
    public void clear() {
        // Four zeros cover the widest read in show, meals[i][3]. One array fills all eight macro
        // and meal slots, which show only reads, and typemeal gets five zeros.
        float[] none = {0, 0, 0, 0};
        show(new DailyBalance(0, 0, 0, 0, 0, none, none, none, none, none, none, none, none, new float[5]));
    }

    /** Shows the day's balance. */
    public void show(DailyBalance day) {
        // The intake circle's base is the recommended kcal, its bonus the kcal burned by exercise,
        // and consumed is the intake.
        intakeChart.baseTotal = day.recommended;
        intakeChart.bonusTotal = day.burnedExercise;
        intakeChart.consumed = day.intake;
        intakeChart.updateChart(true);
        burnedChart.burnedMain = day.burnedMain;
        burnedChart.burnedExercise = day.burnedExercise;
        burnedChart.updateChart(true);
        balanceChart.intake = day.intake;
        balanceChart.mainBurned = day.burnedMain;
        balanceChart.exercise = day.burnedExercise;
        balanceChart.updateChart(true);
        mealChart.setValues(day.typemeal);

        // Each macronutrient array holds its share in percent at [0] and its grams at [1].
        float[][] macros = {day.proteins, day.fats, day.carbohydrates};
        for (int i = 0; i < 3; i++) {
            // The share is clamped to 0–100 so the grey rest is never negative: 130 draws a full
            // colored ring and -5 a full grey one.
            float percent = Math.max(0, Math.min(100, macros[i][0]));
            fill(macroCharts[i], new float[]{percent, 100 - percent}, new int[]{macroColors[i], Color.rgb(210, 210, 210)},
                    AppUtils.formatGram(context, String.valueOf(macros[i][1])));
        }
        // Each meal array holds proteins, fats and carbohydrates at [0]–[2], drawn in macroColors,
        // and its kcal at [3] for the centre text.
        float[][] meals = {day.breakfast, day.brunch, day.lunch, day.afternoonSnack, day.dinner};
        for (int i = 0; i < 5; i++) {
            fill(mealCharts[i], new float[]{meals[i][0], meals[i][1], meals[i][2]}, macroColors,
                    AppUtils.formatKcal(context, String.valueOf(meals[i][3])));
        }
    }

    /** Draws slices in colors with centre text; with nothing to share, a grey ring. */
    public static void fill(PieChart chart, float[] slices, int[] colors, String centre) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> sliceColors = new ArrayList<>();
        float total = 0;
        // Slices of zero or less are dropped while colors[i] stays matched to slices[i]: {30, 0,
        // 70} gives two entries, in the first and third colors.
        for (int i = 0; i < slices.length; i++) {
            if (slices[i] > 0) {
                // The slice's index is stored as the entry's data.
                entries.add(new PieEntry(slices[i], i));
                sliceColors.add(colors[i]);
                total += slices[i];
            }
        }
        // With nothing positive the chart would be empty, so a single grey entry of 1 draws a full
        // ring.
        if (total == 0) {
            entries.add(new PieEntry(1, 0));
            sliceColors.add(Color.rgb(210, 210, 210));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(sliceColors);
        PieData data = new PieData(dataSet);
        // Value labels are drawn transparent, so only the centre text shows.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.getDescription().setText("");
        chart.getLegend().setEnabled(false);
        chart.setUsePercentValues(true);
        chart.setHoleRadius(70f);
        chart.setRotationEnabled(false);
        chart.setCenterText(centre);
        chart.setData(data);
        chart.invalidate();
    }
}
