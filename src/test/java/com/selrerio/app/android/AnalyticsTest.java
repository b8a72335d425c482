/*
 * Drives the analytics page through AppTest's activity and server. Each test fills the user's
 * foods or weights, clicks the page and its options, and checks the request sent, the chart
 * points, the axis range and the texts shown; the save test also checks the PNG written under
 * Pictures. Every fixture date is an offset from TODAY.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Toolbar;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.JsonObject;
import com.selrerio.app.android.view.page.analytics.AnalyticsLineChart;

import backend.Server;

import java.io.File;
import java.time.LocalDate;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AnalyticsTest extends AppTest {

    /**
     * Read once when the class loads, so all tests in one run share the same day.
     */
    public static final LocalDate TODAY = LocalDate.now();

    @Before
    public void open() throws Exception {
        // Installed before start, which opens the activity.
        MediaStoreProvider.install();
        start();
    }

    /** A logged food as the diary stores it: totals for its amount. */
    public static JsonObject food(LocalDate date, int typemeal, double kcal, double proteins, double fats, double carbohydrates) {
        JsonObject food = new JsonObject();
        food.addProperty("id", "1");
        food.addProperty("date", date.toString());
        // typemeal goes in as a string, as do id and productid, which are always "1".
        food.addProperty("typemeal", String.valueOf(typemeal));
        food.addProperty("productid", "1");
        food.addProperty("title", "Гречка отварная");
        // The amount is always 100, so the nutrient values passed in are the totals for that
        // amount.
        food.addProperty("amount", 100);
        food.addProperty("kcal", kcal);
        food.addProperty("proteins", proteins);
        food.addProperty("fats", fats);
        food.addProperty("carbohydrates", carbohydrates);
        return food;
    }

    /** A run logged today as the sums read it: its day and kcal. */
    public static JsonObject run(int kcal) {
        JsonObject run = new JsonObject();
        run.addProperty("date", TODAY.toString());
        run.addProperty("kcal", kcal);
        return run;
    }

    public List<Entry> points() {
        AnalyticsLineChart chart = activity.findViewById(R.id.lineGraph);
        // null when the chart has no data; otherwise the entries of its first data set, one per
        // day with data.
        return chart.getData() == null ? null : (List<Entry>) chart.getData().getSet(0).entries;
    }

    @Test
    public void consumedKcalShowsOnePointADayLoggedAndATapTellsIt() throws Exception {
        user.foods.add(food(TODAY.minusDays(1), 1, 450, 20, 10, 60));
        user.foods.add(food(TODAY, 3, 1200, 50, 40, 150));
        user.foods.add(food(TODAY, 5, 300, 10, 10, 40));
        // Opens analytics, then picks consumed kcal; the asserted request shows that the period
        // stays at the two-week default.
        click(R.id.nav_analytics, R.id.analyticsParameterConsumedKcal);

        Server.Call call = server.calls.get(server.calls.size() - 1);
        // Joins the last request's path, period and parameter, so one assertion checks all three.
        assertEquals("/analytics/get analytics_2weeks analytics_kcal", call.path + " " + call.get("analyticsperiod") + " " + call.get("analyticsparameter"));
        assertEquals(450f, points().get(0).getY(), 0);
        // Yesterday's single meal gives 450, and today's two meals sum to 1200 + 300 = 1500, so
        // each day becomes one point, in date order.
        assertEquals(1500f, points().get(1).getY(), 0);
        AnalyticsLineChart chart = activity.findViewById(R.id.lineGraph);
        // kcal axes keep 300 kcal around the values
        assertEquals(150f, chart.getAxisLeft().axisMinimum, 0);
        // 450 - 300 = 150 and 1500 + 300 = 1800.
        assertEquals(1800f, chart.getAxisLeft().axisMaximum, 0);
        assertEquals("Потреблено", chart.getDescription().text);

        // Highlights x 1, the second point, at y 1500 in data set 0; the toast shows the day as
        // dd.MM and the value with one decimal after a comma.
        chart.performHighlight(new Highlight(1, 1500, 0));
        assertEquals(String.format("%s: 1500,0 ккал", TODAY.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM"))),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePngIntoPictures() throws Exception {
        // Today's weight gives the chart data, so save has something to draw.
        user.weights.put(TODAY.toString(), 82.5);
        click(R.id.nav_analytics);

        ((Toolbar) activity.toolbar).getMenu().performIdentifierAction(R.id.action_save, 0);

        assertEquals("График сохранён в «Изображения»", ShadowToast.getTextOfLatestToast());
        // The app's own folder in Pictures, holding its one chart.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0].listFiles();
        // The name must end in -Chart-, the ISO date, four digits and .png.
        assertTrue(saved[0].getName().matches(".+-Chart-" + TODAY + "-\\d{4}\\.png"));
        // Decoding checks that the file is a real image, not just a matching name.
        assertTrue(android.graphics.BitmapFactory.decodeFile(saved[0].getPath()).getWidth() > 0);
    }

    @Test
    public void periodsCountBackFromTheDateAndDaysWithoutDataGiveNoPoint() throws Exception {
        // 20 and 13 days back: only the second falls inside the default two-week period, so one
        // point shows.
        user.weights.put(TODAY.minusDays(20).toString(), 84.0);
        user.weights.put(TODAY.minusDays(13).toString(), 83.0);
        click(R.id.nav_analytics);
        // That point is 83 kg, so the axis minimum checked below is 83 - 10 = 73.
        assertEquals(1, points().size());
        // weight keeps 10 kg around the values
        assertEquals(73f, ((AnalyticsLineChart) activity.findViewById(R.id.lineGraph)).getAxisLeft().axisMinimum, 0);

        // A month reaches 20 days back, so the first point is now the 84 kg weight.
        click(R.id.analyticsPeriod1month);
        assertEquals(84f, points().get(0).getY(), 0);

        // No runs were added, so burned kcal has no data for the month: the chart holds no data
        // object and shows the no-data text.
        click(R.id.analyticsParameterBurnedKcal);
        AnalyticsLineChart chart = activity.findViewById(R.id.lineGraph);
        assertNull(chart.getData());
        assertEquals("Нет данных за выбранный период", chart.noDataText);
    }
}
