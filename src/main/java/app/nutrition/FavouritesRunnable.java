package app.nutrition;

import android.view.View;

/**
 * Mode 0 shows the loading indicator. Any other mode hides the progress bar, shows the list and
 * hides loading.
 */
public final class FavouritesRunnable implements Runnable {
    public final int mode;
    public final FavouriteProductsFragment owner;

    public FavouritesRunnable(FavouriteProductsFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.themeHelper.showLoading();
                return;
            default:
                FavouriteProductsFragment favouriteProductsFragment2 = this.owner;
                favouriteProductsFragment2.progressBar.setVisibility(View.GONE);
                favouriteProductsFragment2.listView.setVisibility(View.VISIBLE);
                favouriteProductsFragment2.themeHelper.hideLoading();
                return;
        }
    }
}
