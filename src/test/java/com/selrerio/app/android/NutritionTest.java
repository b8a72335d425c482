package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.nutrition.AddProductFragment;
import app.nutrition.NutritionFragment;

import backend.Server;
import backend.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.ProductSearchView;

@RunWith(RobolectricTestRunner.class)
public class NutritionTest {

    public Server server;
    public User user;
    public MainActivity activity;

    @Before
    public void start() throws Exception {
        server = TestApp.server();
        user = TestApp.signedIn(server, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.settle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_nutrition));
        TestApp.settle();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
    }

    /** The add FAB opens search; typing query and tapping the first suggestion opens the add screen. */
    public AddProductFragment search(String query) throws Exception {
        activity.findViewById(R.id.nutritionFABAdd).performClick();
        ProductSearchView search = (ProductSearchView) ((NutritionFragment) activity.currentFragment).menu.findItem(R.id.action_search).getActionView();
        search.setQuery(query, false);
        TestApp.settle();
        AutoCompleteTextView text = search.findViewById(activity.getResources().getIdentifier("android:id/search_src_text", null, null));
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TestApp.settle();
        return (AddProductFragment) activity.currentFragment;
    }

    /** Types the amount, picks the meal and sends. */
    public void add(AddProductFragment fragment, String amount, int meal) throws Exception {
        fragment.amountText.setText(amount);
        fragment.mealTypeSpinner.setSelection(meal);
        fragment.sendButton.performClick();
        TestApp.settle();
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of a diary row. */
    public String row(NutritionFragment diary, int position) {
        android.view.View row = diary.nutritionList.holders.get(position).itemView;
        return ((TextView) row.findViewById(R.id.historyElementTitle)).getText() + ": " + ((TextView) row.findViewById(R.id.historyElementInfo)).getText();
    }

    @Test
    public void searchAndAddTwoProductsToTwoMeals() throws Exception {
        AddProductFragment fragment = search("грудка");
        assertEquals("Куриная грудка отварная", text(R.id.productAddTitle));
        add(fragment, "150", 0);
        add(search("банан"), "120", 2);
        NutritionFragment diary = (NutritionFragment) activity.currentFragment;
        assertEquals(2, diary.nutritionList.getAdapter().getItemCount());
        assertEquals(2, user.foods.size());
        assertEquals("1", user.foods.get(0).get("typemeal").getAsString());
        assertEquals(205.5, user.foods.get(0).get("kcal").getAsDouble(), 0.01);
        assertEquals("Куриная грудка отварная: 205,5 ккал; 150,0 г; Б: 44,7 г; Ж: 2,7 г; У: 0,8 г", row(diary, 0));
        assertEquals("Банан: 114,0 ккал; 120,0 г; Б: 1,8 г; Ж: 0,2 г; У: 26,2 г", row(diary, 1));
        // 205.5 + 114 kcal against the recommended 2494
        assertEquals("320,0 ккал", text(R.id.nutritionInformerCaloriesConsumed));
        assertEquals("13,0 % от нормы 2494,0 ккал", text(R.id.nutritionInformerInfo));
    }
}
