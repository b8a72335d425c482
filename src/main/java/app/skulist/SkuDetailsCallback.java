/*
 * Receives the asynchronous answer of the subscription query started by SkuQueryTask and builds
 * the SKU list screen from it. It first checks that the fragment still has its view and activity.
 * In every remaining case it hides the progress indicator, then either shows an error toast or
 * inflates one row per SKU into the PremiumScreen's list view. Each row's buy button holds a
 * PurchaseClickListener for that row's SKU.
 */
package app.skulist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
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
 * Shows the store's answer on the SKU list screen in place of the progress: one row per product,
 * with its title, price and period, whose buy button starts buying it. A failed answer shows the
 * store error toast.
 */
public final class SkuDetailsCallback implements SkuDetailsResponseListener {

    public final PremiumSkuListFragment fragment;

    public SkuDetailsCallback(PremiumSkuListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuDetailsResponse(HolderSource result, List<SkuDetails> skuDetails) {
        // The screen may have gone before the answer came.
        if (fragment.rootView == null || fragment.mainActivity == null) {
            return;
        }
        // A fresh PremiumScreen is made for each answer, and every row's PurchaseClickListener
        // gets this same screen.
        PremiumScreen screen = new PremiumScreen(fragment.mainActivity);
        screen.progressIndicator = fragment.rootView.findViewById(R.id.premiumSkuProgressIndicator);
        screen.progressIndicator.setVisibility(View.GONE);
        // A null list is handled like a failing code; an empty list passes this check and simply
        // adds no rows.
        if (result.responseCode != 0 || skuDetails == null) {
            Toast.makeText(fragment.mainActivity, R.string.premium_skus_google_error, Toast.LENGTH_LONG).show();
            return;
        }
        for (SkuDetails sku : skuDetails) {
            screen.skuList.add(sku);
            // Inflated with attachToRoot false and then added by addView, so each row is attached
            // exactly once.
            View row = LayoutInflater.from(fragment.mainActivity).inflate(R.layout.premium_sku_item, screen.skuListView, false);
            ((TextView) row.findViewById(R.id.skuItemTitle)).setText(sku.getTitle());
            ((TextView) row.findViewById(R.id.skuItemPrice)).setText(
                    fragment.mainActivity.getString(R.string.premium_sku_period, sku.getPrice(), screen.toMonths(sku)));
            row.findViewById(R.id.skuItemBuy).setOnClickListener(new PurchaseClickListener(screen, sku));
            screen.skuListView.addView(row);
        }
    }
}
