/*
 * Finishes a billing setup attempt. On response code 0 it marks the manager ready and runs the
 * pending task if there is one; any other code leaves the flag unset and drops the task.
 */
package app.billing;

import app.tasks.HolderSource;
import app.tasks.SetupListener;

public class BillingSetupCallback implements SetupListener {
    public final Runnable callback;
    public final BillingManager billing;

    public BillingSetupCallback(BillingManager billing, Runnable callback) {
        this.billing = billing;
        this.callback = callback;
    }

    @Override
    public void onSetupFinished(final HolderSource result) {
        if (result.responseCode == 0) {
            billing.ready = true;

            if (callback != null) {
                callback.run();
            }
        }
    }
}
