/*
 * Robolectric tests of the nutrition programs screen. The list shows each program's name and
 * description. Opening a row requests that program from the server and shows its products split by
 * meal. A spinner chooses the meal and disables the meals the program lacks. texts flattens a view
 * tree into one string so that a whole list is compared in one assertion, and openProgram
 * navigates only when the list isn't already on screen.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.meal.MealType;

import org.junit.Before;
import org.junit.Test;

import ui.ProgressIndicator;

public class ProgramsTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        start();
    }

    /** The texts shown under a view, separated by " | ". */
    public static String texts(View view) {
        // Depth first: a TextView gives its text plus the separator, a ViewGroup gives its
        // children's texts in order, and any other view gives an empty string; e.g. a row with a
        // title a and a subtitle b gives "a | b | ".
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Opens the program in row of the programs list; the products screen's meal spinner. */
    public Spinner openProgram(int row) throws Exception {
        // Clicks the drawer entry only when the list isn't shown yet, so a test already on the
        // list doesn't navigate again.
        if (activity.findViewById(R.id.programNutritionListView) == null) {
            click(R.id.nav_programs);
        }
        RecyclerView list = activity.findViewById(R.id.programNutritionListView);
        // Rows count from 0 over the list's shown children.
        list.items.getChildAt(row).performClick();
        TestApp.settle();
        return activity.findViewById(R.id.typemealSpinner);
    }

    @Test
    public void aProgramListsItsProductsByMeal() throws Exception {
        click(R.id.nav_programs);
        assertEquals("Снижение веса | Около 1500 ккал в день: больше белка, меньше жиров и сладкого | "
                + "Набор массы | Около 3000 ккал в день в четыре приёма пищи | "
                + "Интервальное питание 16/8 | Три приёма пищи с 12 до 20 часов, без завтрака | ",
                texts(activity.findViewById(R.id.programNutritionListView)));
        assertFalse(new ProgressIndicator(activity).isShown());

        Spinner spinner = openProgram(1);
        // Row 1, the second program, is requested as program "2".
        assertEquals("2", server.calls.get(server.calls.size() - 1).get("program"));

        // The spinner starts on the program's first meal.
        assertEquals(MealType.BREAKFAST, spinner.getSelectedItem());
        assertEquals("Овсяная каша на воде | 300,0 г; 264,0 ккал | Яйцо куриное варёное | 120,0 г; 192,0 ккал | ",
                texts(activity.findViewById(R.id.secondDishListView)));
        // Breakfast has no salads here, so that section stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.saladLayout).getVisibility());

        // Position 2 is the meal whose salads include the tomato; position 1 is brunch, checked
        // below.
        spinner.setSelection(2);
        TestApp.settle();
        assertEquals("Помидор свежий | 150,0 г; 30,0 ккал | ", texts(activity.findViewById(R.id.saladListView)));
        // this program has no brunch: it can't be picked
        assertFalse(((android.widget.BaseAdapter) spinner.getAdapter()).isEnabled(1));
    }

    @Test
    public void aProgramWithoutBreakfastOpensAtItsFirstMeal() throws Exception {
        Spinner spinner = openProgram(2);
        assertEquals(MealType.LUNCH, spinner.getSelectedItem());
        assertEquals("Гречка отварная | 200,0 г; 220,0 ккал | Говядина тушёная | 150,0 г; 348,0 ккал | ",
                texts(activity.findViewById(R.id.secondDishListView)));
        // Without breakfast, position 0 is disabled and the spinner starts at lunch instead.
        assertFalse(((android.widget.BaseAdapter) spinner.getAdapter()).isEnabled(0));
    }
}
