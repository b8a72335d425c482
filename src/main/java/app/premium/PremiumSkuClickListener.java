/*
 * Handles a tap on one of PremiumInfoFragment's three SKU buttons. It sends a statistics request,
 * built with 3, that carries that button's tag, and the results go to a SkuStatisticsCallback. It
 * then opens a new PremiumSkuListFragment through the fragment's mainActivity without waiting for
 * the request.
 */
package app.premium;

import android.view.View;

import app.autocomplete.ApiRequest;

import com.selrerio.app.android.R;

public final class PremiumSkuClickListener implements View.OnClickListener {

    /**
     * Read at click time for rootView, the SKU buttons, resources and mainActivity, so the
     * fragment's onCreateView must already have run.
     */
    public final PremiumInfoFragment fragment;
    public final int index;

    public PremiumSkuClickListener(PremiumInfoFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Index 0 picks skuButton1 and 1 picks skuButton2; 2, or any other value, falls to default
        // and skuButton3.
        switch (index) {
            case 0: {
                ApiRequest request = new ApiRequest(fragment.rootView.getContext(), 3);
                // The button must carry a tag; a null tag makes toString throw
                // NullPointerException.
                request.value = fragment.skuButton1.getTag().toString();
                request.loadPremiumStatistics(new SkuStatisticsCallback(fragment, fragment.rootView.getContext()));
                PremiumSkuListFragment skuList = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(skuList);
                break;
            }

            case 1: {
                ApiRequest request = new ApiRequest(fragment.rootView.getContext(), 3);
                request.value = fragment.skuButton2.getTag().toString();
                request.loadPremiumStatistics(new SkuStatisticsCallback(fragment, fragment.rootView.getContext()));
                PremiumSkuListFragment skuList = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(skuList);
                break;
            }

            default: {
                ApiRequest request = new ApiRequest(fragment.rootView.getContext(), 3);
                request.value = fragment.skuButton3.getTag().toString();
                request.loadPremiumStatistics(new SkuStatisticsCallback(fragment, fragment.rootView.getContext()));
                PremiumSkuListFragment skuList = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(skuList);
                break;
            }
        }
    }
}
