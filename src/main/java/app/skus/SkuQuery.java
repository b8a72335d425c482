package app.skus;

import java.util.Arrays;
import java.util.List;

/**
 * What the app asks the store about: its premium subscriptions.
 */
public final class SkuQuery {

    /** The store's product type of subscriptions. */
    public final String type = "subs";
    /** The premium subscriptions: 1, 3 and 12 months. */
    public final List<String> skus = Arrays.asList("premium_1_month", "premium_3_months", "premium_12_months");
}
