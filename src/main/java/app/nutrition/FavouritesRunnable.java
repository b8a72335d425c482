package app.nutrition;

import android.view.View;

/**
 * Mode 0 shows the loading indicator. Any other mode hides the progress bar, shows the list and
 * hides loading.
 */
public final class FavouritesRunnable implements Runnable {
    public final int mode;
    public final FavouriteProductsFragment owner;

    public FavouritesRunnable(FavouriteProductsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.progress.showProgress();
                return;
            default:
                FavouriteProductsFragment favouriteProductsFragment = this.owner;
                favouriteProductsFragment.progressBar.setVisibility(View.GONE);
                favouriteProductsFragment.listView.setVisibility(View.VISIBLE);
                favouriteProductsFragment.progress.hideProgress();
                return;
        }
    }
}
