package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exercise.ExerciseListFragment;
import app.fragment.ZenlaRexFragment;

import com.github.mikephil.charting.charts.PieChart;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;

public class WaterTest extends AppTest {

    @Before
    public void openWater() throws Exception {
        start();
        show(ExerciseListFragment.newInstance("Упражнения"));
        click(R.id.exerciseFABMain, R.id.exerciseFABZenlaRex);
    }

    /** Need, drunk and remaining as shown, then each drink's volume. */
    public String screen() {
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.zenlaRexNeedVolume, R.id.zenlaRexDrunkVolume, R.id.zenlaRexRemainingVolume}) {
            shown.append(((TextView) activity.findViewById(id)).getText()).append(" | ");
        }
        // Holders are walked in list order, which the assertions show is the order the drinks were
        // added.
        for (RecyclerView.ViewHolder holder : ((RecyclerView) activity.findViewById(R.id.zenlaRexListView)).holders) {
            shown.append(((TextView) holder.itemView.findViewById(R.id.zenlaRexItemVolume)).getText()).append(' ');
        }
        return shown.toString();
    }

    public int glasses() {
        return ((ViewGroup) activity.findViewById(R.id.zenlaRexWaterCupsLayout)).getChildCount();
    }

    @Test
    public void addTwoDrinksAndDeleteOne() throws Exception {
        assertTrue(activity.currentFragment instanceof ZenlaRexFragment);
        // 30 ml × 82.5 kg
        assertEquals("2475,0 мл | 0,0 мл | 2475,0 мл | ", screen());
        click(R.id.drinkWare250);
        confirm();
        click(R.id.drinkWare500);
        confirm();
        // Drinks of 250 and 500 ml make 750 drunk, and 2475 − 750 leaves 1725 remaining.
        assertEquals("2475,0 мл | 750,0 мл | 1725,0 мл | 250,0 мл 500,0 мл ", screen());
        // The centre text is the drunk volume over the share of the need: 750 / 2475 is 30.3 %,
        // shown as 30.
        assertEquals("750,0 мл\n30", ((PieChart) activity.findViewById(R.id.zenlarexCircle)).centerText.toString());
        assertEquals(5, glasses());

        ((RecyclerView) activity.findViewById(R.id.zenlaRexListView)).holders.get(0).itemView.performClick();
        // Clicking the first item, the 250 ml drink, asks for confirmation; confirming deletes it,
        // leaving 500 drunk and 1975 remaining.
        confirm();
        assertEquals("2475,0 мл | 500,0 мл | 1975,0 мл | 500,0 мл ", screen());
        assertEquals(500, user.drinks.get(0).get("volume").getAsInt());
    }

    @Test
    public void theNeedFollowsTheDaysWeightAndNothingRemainsPastIt() throws Exception {
        // A 50 kg weight three days back is the latest logged on or before today, so the need
        // becomes 30 × 50 = 1500 ml.
        user.weights.put(LocalDate.now().minusDays(3).toString(), 50.0);
        for (int i = 0; i < 4; i++) {
            click(R.id.drinkWare400);
            confirm();
        }
        // Four 400 ml drinks make 1600 ml, 100 past the need, and remaining shows 0 instead of
        // going negative.
        assertEquals("1500,0 мл | 1600,0 мл | 0,0 мл | 400,0 мл 400,0 мл 400,0 мл 400,0 мл ", screen());
        // 1600 / 1500 is 106.7 %, shown as 106, so the share is cut, not rounded, just as 30.3
        // gave 30.
        assertEquals("1600,0 мл\n106", ((PieChart) activity.findViewById(R.id.zenlarexCircle)).centerText.toString());
        assertEquals(3, glasses());
    }
}
