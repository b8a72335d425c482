package app.tasks;

/** Stand-in for Play Billing's BillingFlowParams as its buy-intent request receives them (unused there). */
public final class ProductScanFragment {
}
