/*
 * Tests the food diary against the stub server, with each test starting signed in and the
 * nutrition screen open. search taps the add button, types a product query and picks the first
 * suggestion, which yields the add screen; add then fills in amount and meal and sends. The tests
 * check what the stub kept in user.foods, user.products or user.favouriteProducts, and what rows,
 * totals and forms show. Refused sends must leave forms usable, and every helper settles after
 * acting so the next step sees the finished UI.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.nutrition.AddProductFragment;
import app.nutrition.FavouriteProductsFragment;
import app.nutrition.NewProductFragment;
import app.nutrition.NutritionFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import search.ProductSearchView;
import ui.ProgressIndicator;

public class NutritionTest extends AppTest {

    @Before
    public void openDiary() throws Exception {
        start();
        nav(R.id.nav_nutrition);
    }

    /** The add FAB opens search; typing query and tapping the first suggestion opens the add screen. */
    public AddProductFragment search(String query) throws Exception {
        activity.findViewById(R.id.nutritionFABAdd).performClick();
        // The search view belongs to the diary fragment's own menu, so the diary must be the
        // current fragment when search runs.
        ProductSearchView search = (ProductSearchView) ((NutritionFragment) activity.currentFragment).menu.findItem(R.id.action_search).getActionView();
        search.setQuery(query, false);
        TestApp.settle();
        // The query box is the platform SearchView's inner field, found by its framework id.
        AutoCompleteTextView text = search.findViewById(activity.getResources().getIdentifier("android:id/search_src_text", null, null));
        // Calls the suggestion list's listener for position 0 directly, as a tap on the first
        // suggestion would.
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

    /** The text of a diary row. */
    public String row(NutritionFragment diary, int position) {
        // Reads a bound holder's views, so position must be one the list has already laid out.
        android.view.View row = diary.nutritionList.holders.get(position).itemView;
        return ((TextView) row.findViewById(R.id.historyElementTitle)).getText() + ": " + ((TextView) row.findViewById(R.id.historyElementInfo)).getText();
    }

    @Test
    public void searchAndAddTwoProductsToTwoMeals() throws Exception {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nutritionBackgroundImageView).getVisibility());
        // two letters look nothing up
        int calls = server.calls.size();
        activity.findViewById(R.id.nutritionFABAdd).performClick();
        ((ProductSearchView) activity.toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("гр", false);
        TestApp.settle();
        assertEquals(calls, server.calls.size());
        AddProductFragment fragment = search("грудка");
        assertEquals("Куриная грудка отварная", text(R.id.productAddTitle));
        // no amount: the server refuses, and the form can be sent again
        add(fragment, "", 0);
        assertTrue(user.foods.isEmpty());
        assertTrue(fragment.sendButton.isEnabled());
        assertFalse(new ProgressIndicator(activity).isShown());
        add(fragment, "150", 0);
        add(search("банан"), "120", 2);
        NutritionFragment diary = (NutritionFragment) activity.currentFragment;
        assertEquals(2, diary.nutritionList.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.nutritionBackgroundImageView).getVisibility());
        assertEquals(View.GONE, diary.progressBar.getVisibility());
        assertEquals(2, user.foods.size());
        // Spinner position 0 is sent as typemeal "1".
        assertEquals("1", user.foods.get(0).get("typemeal").getAsString());
        assertEquals(205.5, user.foods.get(0).get("kcal").getAsDouble(), 0.01);
        assertEquals("Куриная грудка отварная: 205,5 ккал; 150,0 г; Б: 44,7 г; Ж: 2,7 г; У: 0,8 г", row(diary, 0));
        assertEquals("Банан: 114,0 ккал; 120,0 г; Б: 1,8 г; Ж: 0,2 г; У: 26,2 г", row(diary, 1));
        // 205.5 + 114 kcal against the recommended 2494
        assertEquals("320,0 ккал", text(R.id.nutritionInformerCaloriesConsumed));
        // The consumed total shows 205.5 + 114 = 319.5 rounded to 320,0, and 319.5 / 2494 ≈ 12.8 %
        // shows as 13,0 %.
        assertEquals("13,0 % от нормы 2494,0 ккал", text(R.id.nutritionInformerInfo));
        // The exercises button leaves the diary for the exercise list.
        click(R.id.nutritionFABExercises);
        assertTrue(activity.currentFragment instanceof app.exercise.ExerciseListFragment);
    }

    /** A user's tap on a view that reacts only when pressed (the toggles). */
    public void tap(View view) throws Exception {
        // Pressed is set before the click and cleared after it, the order a finger gives.
        view.setPressed(true);
        view.performClick();
        view.setPressed(false);
        TestApp.settle();
    }

    /** Sets a nutrient through its picker dialog: whole and tenths. */
    public void pick(int button, int whole, int tenths) throws Exception {
        activity.findViewById(button).performClick();
        // The dialog has two pickers, whole part and tenths, so 10 and 5 give 10.5; confirm
        // accepts the value.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPickerINT)).setValue(whole);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerFRA)).setValue(tenths);
        confirm();
    }

    /** Picks an item of the diary row's popup menu. */
    public void rowAction(int position, int item) throws Exception {
        NutritionFragment diary = (NutritionFragment) activity.currentFragment;
        // A plain click on the row opens its popup menu, from which popup picks item.
        diary.nutritionList.holders.get(position).itemView.performClick();
        popup(item);
    }

    @Test
    public void productDetailsShowBehindTheToggle() throws Exception {
        AddProductFragment fragment = search("гречка");
        // The details stay hidden until the toggle is tapped, and then the barcode line shows.
        assertEquals(View.VISIBLE, fragment.expandToggle.getVisibility());
        tap(fragment.expandToggle);
        assertEquals(View.VISIBLE, fragment.extraInfoText.getVisibility());
        assertEquals("Штрихкод: 4600000010014", fragment.extraInfoText.getText().toString());
    }

    @Test
    public void favouriteUnfavouriteAndDeleteFromTheFavourites() throws Exception {
        AddProductFragment fragment = search("банан");
        tap(fragment.favouriteToggle);
        // The banana's product id on the stub is "14"; each tap flips the favourite on the server.
        assertTrue(user.favouriteProducts.contains("14"));
        tap(fragment.favouriteToggle);
        assertTrue(user.favouriteProducts.isEmpty());
        tap(fragment.favouriteToggle);
        // an unfavourite the server refuses leaves the toggle checked
        user.favouriteProducts.clear();
        tap(fragment.favouriteToggle);
        assertTrue(fragment.favouriteToggle.isChecked());
        // Restored so the favourites screen lists one entry. A long press there and a confirm
        // remove it from the stub and from the list.
        user.favouriteProducts.add("14");
        menu(R.id.action_favourites);
        FavouriteProductsFragment favourites = (FavouriteProductsFragment) activity.currentFragment;
        assertEquals(1, favourites.listView.getAdapter().getItemCount());
        favourites.listView.holders.get(0).itemView.performLongClick();
        confirm();
        assertTrue(user.favouriteProducts.isEmpty());
        assertEquals(0, favourites.listView.getAdapter().getItemCount());
    }

    @Test
    public void createAProductAndAddIt() throws Exception {
        menu(R.id.action_add_new_product);
        NewProductFragment form = (NewProductFragment) activity.currentFragment;
        form.titleInput.setText("Сырники");
        pick(R.id.button_newproduct_proteins, 18, 0);
        pick(R.id.button_newproduct_fats, 10, 5);
        pick(R.id.button_newproduct_carbohydrates, 20, 0);
        // kcal is raised to what the macros give: 4 × 18 + 9 × 10.5 + 4 × 20 = 246.5
        assertEquals("246,5 ккал", text(R.id.button_newproduct_kcal));
        form.addButton.performClick();
        TestApp.settle();
        assertEquals(1, user.products.size());
        assertFalse(new ProgressIndicator(activity).isShown());
        AddProductFragment fragment = (AddProductFragment) activity.currentFragment;
        assertEquals("Сырники", text(R.id.productAddTitle));
        add(fragment, "200", 1);
        // 246.5 kcal per 100 g at 200 g gives 2 × 246.5 = 493.
        assertEquals(493.0, user.foods.get(0).get("kcal").getAsDouble(), 0.01);
        assertEquals(1, ((NutritionFragment) activity.currentFragment).nutritionList.getAdapter().getItemCount());
    }

    @Test
    public void aTitleOfTwoLettersIsRefused() throws Exception {
        menu(R.id.action_add_new_product);
        NewProductFragment form = (NewProductFragment) activity.currentFragment;
        form.titleInput.requestFocus();
        // Focus is gained and then lost around the text so the field is checked on leaving it,
        // which sets the length error.
        form.titleInput.setText("Сы");
        form.titleInput.clearFocus();
        assertEquals(activity.getString(R.string.nutrition_add_new_product_title_error_lenght), form.titleInput.getError().toString());
        form.addButton.performClick();
        TestApp.settle();
        assertTrue(user.products.isEmpty());
        assertTrue(activity.currentFragment instanceof NewProductFragment);
        // the refused form can be sent again
        assertTrue(form.addButton.isEnabled() && form.addButton.isClickable());
        assertFalse(new ProgressIndicator(activity).isShown());
    }

    @Test
    public void editAnAmountThenDeleteTheEntry() throws Exception {
        add(search("банан"), "120", 2);
        rowAction(0, R.id.action_edit_history_item);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((com.google.android.material.slider.Slider) dialog.findViewById(R.id.dialogHistoryItemEditAmountSlider)).setValue(200);
        confirm();
        assertEquals(200, user.foods.get(0).get("amount").getAsInt());
        assertEquals("Банан: 190,0 ккал; 200,0 г; Б: 3,0 г; Ж: 0,4 г; У: 43,6 г", row((NutritionFragment) activity.currentFragment, 0));
        rowAction(0, R.id.action_delete_history_item);
        confirm();
        assertTrue(user.foods.isEmpty());
        assertEquals(0, ((NutritionFragment) activity.currentFragment).nutritionList.getAdapter().getItemCount());
    }

    @Test
    public void aRowOfAMealTheAppDoesNotKnowStillOpensItsEditDialog() throws Exception {
        add(search("банан"), "120", 2);
        // Rewrites the stored entry to meal 9, outside the app's meal list, and reopens the diary
        // so the row is rebuilt from it.
        user.foods.get(0).addProperty("typemeal", "9");
        nav(R.id.nav_nutrition);
        rowAction(0, R.id.action_edit_history_item);
        assertEquals("Банан", ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialogHistoryItemEditTitle)).getText().toString());
    }

    @Test
    public void editAnOwnProductFromMyProducts() throws Exception {
        // Seeds the stub with an own product so My products lists it without going through the
        // form.
        user.products.add(com.google.gson.JsonParser.parseString("{id: 500, title: 'Сырники', proteins: 18, fats: 10, carbohydrates: 20, kcal: 250, ean: '', recipe: 'Жарить', ingredients: ''}").getAsJsonObject());
        menu(R.id.action_my_products);
        app.nutrition.MyProductsFragment mine = (app.nutrition.MyProductsFragment) activity.currentFragment;
        mine.productList.holders.get(0).itemView.performClick();
        TestApp.settle();
        AddProductFragment fragment = (AddProductFragment) activity.currentFragment;
        // Opens the product, then its edit form, which must arrive filled in with the stored
        // recipe.
        fragment.editButton.performClick();
        TestApp.settle();
        NewProductFragment form = (NewProductFragment) activity.currentFragment;
        assertEquals("Жарить", text(R.id.edittext_newproduct_recipe));
        assertFalse(new ProgressIndicator(activity).isShown());
        form.titleInput.setText("Сырники с изюмом");
        // 300 is above the 242 that the macros give (4 × 18 + 9 × 10 + 4 × 20), and the stub must
        // store it as set.
        pick(R.id.button_newproduct_kcal, 300, 0);
        form.editButton.performClick();
        TestApp.settle();
        assertEquals("Сырники с изюмом", user.products.get(0).get("title").getAsString());
        assertEquals(300, user.products.get(0).get("kcal").getAsDouble(), 0.01);
        // After the save the edit button stays enabled and the indicator is gone.
        assertTrue(form.editButton.isEnabled());
        assertFalse(new ProgressIndicator(activity).isShown());
    }
}
