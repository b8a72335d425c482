package app.tasks;

/** Stand-in for Play Billing's fixed results. */
public final class BillingResults {

    public static final HolderSource OK = new HolderSource(0, "");
    public static final HolderSource CONNECTION_VALID = new HolderSource(0, "Service connection is valid.");
    public static final HolderSource ALREADY_CONNECTING = new HolderSource(5, "Client is already connecting.");
    public static final HolderSource CLIENT_CLOSED = new HolderSource(5, "Client is closed.");
    public static final HolderSource SERVICE_UNAVAILABLE = new HolderSource(3, "Billing service unavailable on device.");
    public static final HolderSource SERVICE_DISCONNECTED = new HolderSource(-1, "Service is not connected.");
    public static final HolderSource ITEM_UNAVAILABLE = new HolderSource(4, "The product is not for sale.");
}
