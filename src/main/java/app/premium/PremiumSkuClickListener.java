package app.premium;

import android.view.View;

import app.autocomplete.ApiRequest;

import com.selrerio.app.android.R;

/**
 * Sends a statistics request for one SKU button and then opens the SKU list.
 */
public final class PremiumSkuClickListener implements View.OnClickListener {

    public final PremiumInfoFragment fragment;
    /**
     * 0 and 1 select the first two buttons; any other value falls to the third.
     */
    public final int index;

    public PremiumSkuClickListener(PremiumInfoFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                ApiRequest request = new ApiRequest(fragment.rootView.getContext(), 3);
                // The button tag becomes the request value; it must be set before a click, or
                // toString throws.
                request.value = fragment.skuButton1.getTag().toString();
                request.loadPremiumStatistics(new PremiumSkuCallbackFirst(fragment, fragment.rootView.getContext()));
                // The list opens right after the request is sent, without waiting for its
                // callback.
                PremiumSkuListFragment fragment2 = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(fragment2);
                break;
            }

            case 1: {
                ApiRequest request1 = new ApiRequest(fragment.rootView.getContext(), 3);
                request1.value = fragment.skuButton2.getTag().toString();
                request1.loadPremiumStatistics(new PremiumSkuCallbackSecond(fragment, fragment.rootView.getContext()));
                PremiumSkuListFragment fragment1 = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(fragment1);
                break;
            }

            default: {
                ApiRequest request2 = new ApiRequest(fragment.rootView.getContext(), 3);
                request2.value = fragment.skuButton3.getTag().toString();
                request2.loadPremiumStatistics(new PremiumSkuCallbackThird(fragment, fragment.rootView.getContext()));
                PremiumSkuListFragment fragment3 = PremiumSkuListFragment.newInstance(fragment.getResources().getString(R.string.fragment_title_premium_skus));
                this.fragment.mainActivity.showFragment(fragment3);
                break;
            }
        }
    }
}
