/*
 * Holds the premium screen's context, SKU list container, a SkuDetails list that starts empty and
 * a discount that starts at 0, and converts a SKU's c() value to months.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.android.billingclient.api.SkuDetails;
import com.selrerio.app.android.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;

public final class PremiumScreen {

    public final Context context;

    public CircularProgressIndicator progressIndicator;
    public LinearLayout skuListView;

    public ArrayList<SkuDetails> skuList = new ArrayList<>();

    public float discount = 0f;

    public PremiumScreen(Context context) {
        this.context = context;
        this.skuListView = ((Activity) context).findViewById(R.id.premiumSkuList);
    }

    /**
     * Returns 1, 3, 6 or 12 for the four listed strings and 0 for any other; a null c() throws
     * NullPointerException in the string switch.
     */
    public final int toMonths(SkuDetails sku) {
        final String period = sku.c();

        switch (period) {
            case "P1M" : return 1;
            case "P3M" : return 3;
            case "P6M" : return 6;
            case "P1Y" : return 12;
            default : return 0;
        }
    }

}
