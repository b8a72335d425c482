package app.skulist;

import android.widget.Button;
import android.widget.Toast;

import com.android.billingclient.api.SkuDetails;
import com.selrerio.app.android.R;

import java.util.List;

import app.dashboard.PremiumScreen;
import app.dashboard.PurchaseClickListener;
import app.premium.PremiumSkuListFragment;
import app.tasks.HolderSource;
import app.tasks.SkuDetailsResponseListener;

/**
 * Shows the store's answer on the SKU list screen: one button per product, with its title and
 * price, that starts buying it. A failed answer shows the store error toast.
 */
public final class PermissionResultCallback implements SkuDetailsResponseListener {

    public final PremiumSkuListFragment fragment;

    public PermissionResultCallback(PremiumSkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuDetailsResponse(HolderSource result, List<SkuDetails> skuDetails) {
        // The screen may have gone before the answer came.
        if (fragment.rootView == null || fragment.mainActivity == null) {
            return;
        }
        if (result.responseCode != 0 || skuDetails == null) {
            Toast.makeText(fragment.mainActivity, R.string.premium_skus_google_error, Toast.LENGTH_LONG).show();
            return;
        }
        PremiumScreen screen = new PremiumScreen(fragment.mainActivity);
        for (SkuDetails sku : skuDetails) {
            screen.skuList.add(sku);
            Button row = new Button(fragment.mainActivity);
            row.setText(sku.getTitle() + "\n" + sku.getPrice());
            row.setOnClickListener(new PurchaseClickListener(screen, sku));
            screen.skuListView.addView(row);
        }
    }
}
