package app.nutrition;

/**
 * Mode 0 shows loading. Any other mode hides the progress bar (8 is GONE), shows the list (0 is
 * VISIBLE) and hides loading.
 */
public final class ProductsRunnable implements Runnable {
    public final int mode;
    public final MyProductsFragment owner;

    public ProductsRunnable(MyProductsFragment fragment, int  i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.themeHelper.showLoading();
                return;
            default:
                MyProductsFragment myProductsFragment2 = this.owner;
                myProductsFragment2.progressBar.setVisibility(8);
                myProductsFragment2.productList.setVisibility(0);
                myProductsFragment2.themeHelper.hideLoading();
        }
    }
}
