/*
 * Exercise diary tests, run with Russian texts. log() drives the diary's FAB search, taps the
 * first suggestion and sends a number of minutes, returning the per-minute and total kcal shown on
 * the add screen. rows() and row() read the diary's and the favourites' lists through their view
 * holders, and star() toggles the favourite star. Each test compares the user's stored exercises
 * and favourites with what the screens show, starting from a diary opened directly with show().
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ToggleButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.autocomplete.ExerciseSearchView;
import app.exercise.AddExerciseFragment;
import app.exercise.ExerciseListFragment;
import app.exercise.FavouriteExercisesFragment;
import app.nutrition.NutritionFragment;

import com.google.android.material.slider.Slider;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExercisesTest extends AppTest {

    /** The first suggestion's title, kcal per minute, and whether it shows the medium intensity icon. */
    public String suggested;

    @Before
    public void openDiary() throws Exception {
        start();
        show(ExerciseListFragment.newInstance("Упражнения"));
    }

    /** The diary's FAB search: types query, taps the first suggestion, types minutes and sends. */
    public String log(String query, String minutes) throws Exception {
        // The main FAB opens a menu, and its add button opens the search.
        click(R.id.exerciseFABMain, R.id.exerciseFABAdd);
        ExerciseSearchView search = (ExerciseSearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // false leaves the query unsubmitted; settling lets the suggestions arrive.
        search.setQuery(query, false);
        TestApp.settle();
        // The search view's inner text field, found by Android's own id, holds the listener that a
        // real tap on a suggestion would fire.
        AutoCompleteTextView field = search.findViewById(Resources.getSystem().getIdentifier("search_src_text", "id", "android"));
        // Builds the first suggestion's row from the adapter, with no parent and no recycled view.
        View suggestion = search.getSuggestionsAdapter().getView(0, null, null);
        suggested = ((TextView) suggestion.findViewById(R.id.autocompleteTitle)).getText() + " " + ((TextView) suggestion.findViewById(R.id.autocompleteInfo)).getText()
                + " " + ((ImageView) suggestion.findViewById(R.id.autocompleteIntensity)).getDrawable().getConstantState().equals(activity.getDrawable(R.drawable.ic_fire_medium).getConstantState());
        // Fires the tap for position 0, with no list or row view passed.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TestApp.settle();
        return send(minutes);
    }

    /** Types minutes on the add screen and sends them. */
    public String send(String minutes) throws Exception {
        ((TextView) activity.findViewById(R.id.sendAmountAddExercise)).setText(minutes);
        // Read after typing and before sending, so it gives the add screen's figures for the typed
        // minutes.
        String total = text(R.id.rowAddExerciseOneMinuteKcal) + " " + text(R.id.rowAddExerciseTotalKcal);
        click(R.id.sendButtonAddExercise);
        return total;
    }

    /** Each row of a list as "title: info". */
    public String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // Each holder's view must have the history title and info ids, or the cast fails on null.
        for (RecyclerView.ViewHolder holder : list.holders) {
            rows.append(((TextView) holder.itemView.findViewById(R.id.historyElementTitle)).getText()).append(": ")
                    .append(((TextView) holder.itemView.findViewById(R.id.historyElementInfo)).getText()).append('\n');
        }
        return rows.toString();
    }

    public View row(RecyclerView list, int position) {
        return list.holders.get(position).itemView;
    }

    /** Presses the add screen's favourite star; returns whether it is checked afterwards. */
    public boolean star() throws Exception {
        ToggleButton star = activity.findViewById(R.id.exerciseFavoriteButton);
        // The star is pressed first, as a real touch would press it, and then clicked.
        star.setPressed(true);
        star.performClick();
        TestApp.settle();
        return star.isChecked();
    }

    public RecyclerView diary() {
        return activity.findViewById(R.id.exerciseListView);
    }

    @Test
    public void logTwoExercisesAndSeeTheDaysBurnedKcal() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exerciseBackgroundImageView).getVisibility());
        // 0.123 kcal per kg and minute × 82.5 kg
        assertEquals("10,1 ккал 304,4 ккал", log("бег", "30"));
        // 0.123 × 82.5 = 10.1475, shown as 10,1 a minute, and 30 minutes give 304,4; the first
        // suggestion also bears the medium intensity icon.
        assertEquals("Бег трусцой 10,1 ккал/мин true", suggested);
        // 0.061 × 82.5 = 5.0325, shown as 5,0, and 60 minutes give 301.95, shown as 302,0.
        assertEquals("5,0 ккал 302,0 ккал", log("ходьба", "60"));

        assertTrue(activity.currentFragment instanceof ExerciseListFragment);
        assertEquals("Бег трусцой: 304,4 ккал; 30 минут\nХодьба: 302,0 ккал; 60 минут\n", rows(diary()));
        assertEquals(View.GONE, activity.findViewById(R.id.exerciseBackgroundImageView).getVisibility());
        // 304.4 + 302.0 = 606.4.
        assertEquals("606,4 ккал", text(R.id.exerciseInformerCaloriesBurned));
        // Index 1 is the walk, which was logged second.
        assertEquals(60, user.exercises.get(1).get("minutes").getAsInt());
        click(R.id.exerciseFABMain, R.id.exerciseFABNutrition);
        assertTrue(activity.currentFragment instanceof NutritionFragment);
    }

    @Test
    public void favouriteFromTheAddScreenAndDeleteInTheFavourites() throws Exception {
        log("плав", "");
        // The first press adds a favourite and the second removes it, so the list is empty; the
        // third press adds it again.
        star();
        star();
        assertTrue(user.favouriteExercises.isEmpty());
        star();
        assertEquals("[4]", user.favouriteExercises.toString());

        menu(R.id.action_favourites);
        assertEquals("Плавание: 10,1 ккал/мин\n", rows(((FavouriteExercisesFragment) activity.currentFragment).listView));
        // A long press on the favourite asks to remove it, and confirm() accepts.
        row(((FavouriteExercisesFragment) activity.currentFragment).listView, 0).performLongClick();
        confirm();
        assertTrue(user.favouriteExercises.isEmpty());
        assertEquals("", rows(((FavouriteExercisesFragment) activity.currentFragment).listView));
    }

    @Test
    public void editTheMinutesAndDelete() throws Exception {
        log("йога", "40");
        // A click opens a popup menu; popup() picks an item from it without settling, and
        // confirm() settles afterwards.
        row(diary(), 0).performClick();
        popup(R.id.action_edit_history_item);
        Slider slider = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogHistoryItemEditAmountSlider);
        // The minutes are set on the slider, not on a text field.
        slider.setValue(90);
        confirm();
        assertEquals(90, user.exercises.get(0).get("minutes").getAsInt());
        // 326,7 over 90 minutes is 3.63 kcal a minute.
        assertEquals("Йога: 326,7 ккал; 90 минут\n", rows(diary()));

        row(diary(), 0).performClick();
        popup(R.id.action_delete_history_item);
        confirm();
        assertTrue(user.exercises.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.exerciseBackgroundImageView).getVisibility());
    }

    @Test
    public void loggingForYesterdayOpensYesterdaysDiary() throws Exception {
        // Empty minutes keep the add screen open, as sendingNoMinutes shows, so the date can be
        // moved back a day before sending.
        log("скакал", "");
        click(R.id.dateBackward);
        send("10");
        String yesterday = LocalDate.now().minusDays(1).toString();
        assertEquals(yesterday, user.exercises.get(0).get("date").getAsString());
        // After sending, the diary opens on the exercise's date, not on today.
        assertEquals(yesterday, ((ExerciseListFragment) activity.currentFragment).selectedDate);
        assertEquals("Прыжки со скакалкой: 173,2 ккал; 10 минут\n", rows(diary()));
    }

    @Test
    public void aFailedUnfavouritePutsTheStarBack() throws Exception {
        log("танц", "");
        assertTrue(star());
        // After the list is emptied, the next press asks to remove a favourite the server no
        // longer has; the star must end checked.
        user.favouriteExercises.clear();
        assertTrue(star());
    }

    @Test
    public void sendingNoMinutesStoresNothingAndStays() throws Exception {
        log("йога", "");
        assertTrue(activity.currentFragment instanceof AddExerciseFragment);
        // The button stays enabled, so the user can try again.
        assertTrue(activity.findViewById(R.id.sendButtonAddExercise).isEnabled());
        assertTrue(user.exercises.isEmpty());
    }

    @Test
    public void theCardWeighsTheDaysFoodAgainstBurnedAndRecommended() throws Exception {
        JsonObject food = new JsonObject();
        food.addProperty("date", LocalDate.now().toString());
        food.addProperty("kcal", 3000);
        // Added straight to the user's foods, so the day has 3000 kcal eaten before anything is
        // logged.
        user.foods.add(food);
        // 60 min × 0.061 × 82.5 kg = 302 burned; recommended 2494: 3000 − 302 − 2494 = +204
        log("ходьба", "60");
        assertEquals("+204,0 ккал", text(R.id.exerciseInformerBalance));
        // 204 is about 8.2 % of the recommended 2494.
        assertEquals(8, ((ProgressBar) activity.findViewById(R.id.exerciseInformerPercents)).getProgress());
    }
}
