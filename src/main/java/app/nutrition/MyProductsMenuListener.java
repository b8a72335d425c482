/*
 * Built with its owning fragment and a mode. On click, it opens the favourites list or an empty
 * add-mode form through the owner's mainActivity, always returning true so the click counts as
 * handled.
 */
package app.nutrition;

import android.view.MenuItem;

import com.selrerio.app.android.R;

/**
 * Mode 0 opens Favourites. Any other mode opens a new-product form in add mode, with no second
 * argument.
 */
public final class MyProductsMenuListener implements MenuItem.OnMenuItemClickListener {
    public final int mode;
    public final MyProductsFragment owner;

    public MyProductsMenuListener(MyProductsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.mode) {
            case 0:
                MyProductsFragment fragment = this.owner;
                // The title string is read from the owner's required context, which throws if the
                // fragment is no longer attached.
                FavouriteProductsFragment favouriteProductsFragment = FavouriteProductsFragment.newInstance(fragment.requireContext().getString(R.string.fragment_title_nutrition_favourite_products));
                fragment.mainActivity.showFragment(favouriteProductsFragment);
                return true;
            default:
                MyProductsFragment fragment2 = this.owner;
                // Passing null as the product is what leaves the form empty.
                NewProductFragment newProductFragment = NewProductFragment.newInstance(fragment2.requireContext().getString(R.string.fragment_title_nutrition_add_new_product), null, "fragment_add_mode");
                fragment2.mainActivity.showFragment(newProductFragment);
                return true;
        }
    }
}
