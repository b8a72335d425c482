package app.tasks;

/** Stand-in for Play Billing's BillingClientStateListener (its setup half). */
public interface SetupListener {

    /** The connection's setup ended with this result. */
    void onSetupFinished(HolderSource result);
}
