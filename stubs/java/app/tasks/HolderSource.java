package app.tasks;

/** Stand-in for Play Billing's BillingResult: a response code (0 is OK) and a message. */
public final class HolderSource {

    public final int responseCode;
    public final String debugMessage;

    public HolderSource(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
