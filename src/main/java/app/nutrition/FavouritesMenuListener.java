/*
 * Menu listener of FavouriteProductsFragment. Mode 0 opens MyProductsFragment, and any other mode
 * opens NewProductFragment in add mode, each titled from a string resource and shown through the
 * main activity.
 */
package app.nutrition;

import android.view.MenuItem;

import com.selrerio.app.android.R;

public final class FavouritesMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final FavouriteProductsFragment owner;

    public FavouritesMenuListener(FavouriteProductsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                FavouriteProductsFragment favouriteProductsFragment = this.owner;
                MyProductsFragment myProductsFragment = MyProductsFragment.newInstance(favouriteProductsFragment.requireContext().getString(R.string.fragment_title_nutrition_my_products));
                favouriteProductsFragment.mainActivity.showFragment(myProductsFragment);
                return true;
            default:
                FavouriteProductsFragment favouriteProductsFragment2 = this.owner;
                // Built with a null second argument and the fragment_add_mode mode.
                NewProductFragment newProductFragment = NewProductFragment.newInstance(favouriteProductsFragment2.requireContext().getString(R.string.fragment_title_nutrition_add_new_product), null, "fragment_add_mode");
                favouriteProductsFragment2.mainActivity.showFragment(newProductFragment);
                return true;
        }
    }
}
