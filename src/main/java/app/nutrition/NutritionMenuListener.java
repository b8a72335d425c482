/*
 * Handles the three nutrition options-menu items by index. Index 0 opens favourite products, 1
 * opens my products, and 2 or any other index opens an empty new-product form. Each screen gets a
 * title string read through owner.A() and is shown with owner.mainActivity.showFragment.
 */
package app.nutrition;

import android.view.MenuItem;

import com.selrerio.app.android.R;

public final class NutritionMenuListener implements MenuItem.OnMenuItemClickListener
{
    public final int index;

    public final NutritionFragment owner;

    public NutritionMenuListener(NutritionFragment owner, int index)
    {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        // Every branch returns true, marking the click as handled.
        switch (this.index) {
            case 0:
                FavouriteProductsFragment favourites = FavouriteProductsFragment.newInstance(
                    owner.A()
                        .getString(R.string.fragment_title_nutrition_favourite_products)
                );

                owner.mainActivity.showFragment(favourites);

                return true;

            case 1:

                MyProductsFragment myProducts = MyProductsFragment.newInstance(
                    owner.A()
                        .getString(R.string.fragment_title_nutrition_my_products)
                );

                owner.mainActivity.showFragment(myProducts);

                return true;

            case 2:
            default:
                // A null product with "fragment_add_mode" opens the form for a new product, unlike
                // the edit mode ProductClickListener uses with an existing product.
                NewProductFragment newProduct = NewProductFragment.newInstance(
                    owner.A()
                        .getString(R.string.fragment_title_nutrition_add_new_product),
                    null,
                    "fragment_add_mode"
                );

                owner.mainActivity.showFragment(newProduct);

                return true;
        }
    }
}
