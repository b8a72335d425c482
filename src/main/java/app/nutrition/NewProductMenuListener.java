/*
 * Built with its owner and an index. On click, it shows one of two product lists through the
 * owner's mainActivity, titled from string resources. Every path returns true, so the menu treats
 * the click as handled.
 */
package app.nutrition;

import android.view.MenuItem;

import com.selrerio.app.android.R;

/**
 * Menu handler for NewProductFragment. Index 0 opens favourites. Any other index opens my
 * products.
 */
public final class NewProductMenuListener implements MenuItem.OnMenuItemClickListener
{
    public final int index;

    public final NewProductFragment owner;

    public NewProductMenuListener(NewProductFragment owner, int index)
    {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem)
    {
        switch (this.index) {
            case 0:
                // The favourites title comes from the owner's string resources.
                FavouriteProductsFragment favourites = FavouriteProductsFragment.newInstance(
                    owner.A()
                        .getString(R.string.fragment_title_nutrition_favourite_products)
                );

                owner.mainActivity.showFragment(favourites);

                return true;

            // Add-new-product needs no case because that entry is disabled on the new-product
            // screen.
            case 1:
            // Because of default, any index besides 0, including unexpected ones, opens my
            // products.
            default:
                MyProductsFragment myProducts = MyProductsFragment.newInstance(
                    owner.A()
                        .getString(R.string.fragment_title_nutrition_my_products)
                );

                owner.mainActivity.showFragment(myProducts);

                return true;
        }
    }
}
