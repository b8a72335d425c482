/*
 * Each menu item gets its own instance carrying the fragment and an action code. On click, the
 * listener builds the chosen fragment with a title from string resources and hands it to the
 * owning fragment's mainActivity. Every branch returns true, so the menu treats the click as
 * handled.
 */
package app.nutrition;

import android.view.MenuItem;

import com.selrerio.app.android.R;

/**
 * One listener class serves all three options-menu items. The action code picks the screen to
 * open, and any value other than 0 or 1 opens the add-new-product form.
 */
public final class AddProductMenuListener implements MenuItem.OnMenuItemClickListener {

  // 0: favourites, 1: my products, otherwise: add new product
  public final int action;
  public final AddProductFragment fragment;

  public AddProductMenuListener(AddProductFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    switch (action) {
      case 0: {
        FavouriteProductsFragment nextFragment = FavouriteProductsFragment.newInstance(
            fragment.A().getString(R.string.fragment_title_nutrition_favourite_products));
        // The owning fragment's mainActivity must be set by the time the menu is clicked, or this
        // throws.
        fragment.mainActivity.showFragment(nextFragment);
        return true;
      }
      case 1: {
        MyProductsFragment nextFragment = MyProductsFragment.newInstance(
            fragment.A().getString(R.string.fragment_title_nutrition_my_products));
        fragment.mainActivity.showFragment(nextFragment);
        // This matches case 0 except for the target screen and its title.
        return true;
      }
      default: {
        // No product is passed, so the form opens empty in "fragment_add_mode".
        NewProductFragment nextFragment = NewProductFragment.newInstance(
            fragment.A().getString(R.string.fragment_title_nutrition_add_new_product), null,
            "fragment_add_mode");
        fragment.mainActivity.showFragment(nextFragment);
        return true;
      }
    }
  }
}
