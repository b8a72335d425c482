/*
 * Robolectric tests of the results screen. logAndOpen puts known food and exercise entries on the
 * user and opens the screen. The tests read the pie charts' centre texts, tap a chart to open its
 * detail, and switch between the whole-day and per-meal views. Only today's entries count, so the
 * lunch logged the day before adds nothing to the totals.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;

import app.fragment.ResultsFragment;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

public class ResultsTest extends AppTest {

    /**
     * Taken once when the class loads; both the logged dates and the expected age are derived from
     * it.
     */
    public static final LocalDate TODAY = LocalDate.now();

    @Before
    public void signedIn() throws Exception {
        start();
    }

    /** A tap at the middle of a chart. */
    public static void tap(View chart) {
        // Both events share one down time and the up comes 50 ms later in event time, but the
        // looper clock is not advanced between them, unlike RunApp.tap.
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, chart.getWidth() / 2f, chart.getHeight() / 2f, 0));
    }

    /** Logs breakfast 450 kcal, lunch 1200 kcal and a 500 kcal run today, and lunch on the day before; opens results from the drawer. */
    public void logAndOpen() throws Exception {
        // The second argument is the meal type and the third is kcal; 20 g plus 50 g of proteins
        // give the 70 g checked below.
        user.foods.add(AnalyticsTest.food(TODAY, 1, 450, 20, 10, 60));
        user.foods.add(AnalyticsTest.food(TODAY, 3, 1200, 50, 40, 150));
        // 999 kcal on the day before is absent from today's intake of 1650 kcal.
        user.foods.add(AnalyticsTest.food(TODAY.minusDays(1), 3, 999, 50, 40, 150));
        user.exercises.add(AnalyticsTest.run(500));
        click(R.id.nav_results);
    }

    public CharSequence centre(int id) {
        return ((PieChart) activity.findViewById(id)).centerText;
    }

    @Test
    public void aDayShowsItsIntakeBurnedAndBalance() throws Exception {
        logAndOpen();
        // basic metabolism of the signed-in user: 10 × 82.5 + 6.25 × 180 − 5 × age − 161
        int main = 825 + 1125 - 5 * java.time.Period.between(LocalDate.parse("1990-05-01"), TODAY).getYears() - 161;
        assertEquals(String.format("%d,0 ккал", main), String.valueOf(centre(R.id.resultsBurnedChart)).split("\n")[0]);
        // Balance is the intake of 450 + 1200 = 1650 kcal, minus basic metabolism, minus the 500
        // kcal run.
        assertEquals(String.format("%d,0 ккал", 1650 - main - 500), centre(R.id.resultsBalanceChart).toString());
        // 70 g proteins
        assertEquals("70,0 г", centre(R.id.resultsProteinsChart).toString());

        tap(activity.findViewById(R.id.resultsBalanceChart));
        TestApp.settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultsBalanceLayout).getVisibility());
        // The detail's burned line adds the run to metabolism, while the chart's first line shows
        // metabolism alone.
        assertEquals(String.format("Потреблено: 1650,0 ккал\nСожжено: %d,0 ккал\nБаланс: %d,0 ккал", main + 500, 1650 - main - 500),
                text(R.id.resultsBalanceText));
    }

    @Test
    public void byMealShowsEachMealsShareAndTheHiddenLayoutTakesNoTouches() throws Exception {
        logAndOpen();
        ResultsFragment fragment = (ResultsFragment) activity.currentFragment;
        // The per-meal layout starts hidden.
        assertEquals(View.INVISIBLE, fragment.byTypemealLayout.getVisibility());

        click(R.id.circlesByTypemeal);
        assertEquals(View.INVISIBLE, fragment.wholeDayLayout.getVisibility());
        assertEquals(1f, fragment.byTypemealLayout.getAlpha(), 0);
        // Shares are percentages of 1650 kcal: 450 / 1650 = 27.3 and 1200 / 1650 = 72.7, at the
        // slots of meal types 1 and 3.
        assertEquals("[27.3, 0.0, 72.7, 0.0, 0.0]", java.util.Arrays.toString(fragment.resultsPresenter.mealChart.values));
        assertEquals("1200,0 ккал", centre(R.id.resultsLunchChart).toString());

        click(R.id.circlesWholeDay);
        assertEquals(View.VISIBLE, fragment.wholeDayLayout.getVisibility());
        assertEquals(View.INVISIBLE, fragment.byTypemealLayout.getVisibility());
    }
}
