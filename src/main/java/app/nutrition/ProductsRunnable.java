/*
 * Runnable tied to one MyProductsFragment that switches its loading views when run. It holds no
 * other state, so the same instance can run again.
 */
package app.nutrition;

import android.view.View;

/**
 * Mode 0 shows loading. Any other mode hides the progress bar, shows the list and hides loading.
 */
public final class ProductsRunnable implements Runnable {
    public final int mode;
    public final MyProductsFragment owner;

    public ProductsRunnable(MyProductsFragment fragment, int mode) {
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.progress.showProgress();
                return;
            // Any mode other than 0, for example 1, runs this branch.
            default:
                MyProductsFragment myProductsFragment = this.owner;
                myProductsFragment.progressBar.setVisibility(View.GONE);
                myProductsFragment.productList.setVisibility(View.VISIBLE);
                myProductsFragment.progress.hideProgress();
        }
    }
}
