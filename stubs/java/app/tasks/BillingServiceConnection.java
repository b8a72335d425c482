package app.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Stand-in for Play Billing's service connection: a bound store service finishes the setup. */
public final class BillingServiceConnection implements ServiceConnection {

    public final Object lock = new Object();
    public final BillingClientImpl client;
    public SetupListener listener;
    public boolean disconnected;

    public BillingServiceConnection(BillingClientImpl client, SetupListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        SetupListener setup;
        synchronized (lock) {
            if (disconnected) {
                return;
            }
            setup = listener;
        }
        client.service = BillingService.of(service);
        client.connectionState = 2;
        if (setup != null) {
            setup.onSetupFinished(BillingResults.OK);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Play Billing also calls the state listener's onBillingServiceDisconnected here; this
        // stub only drops the service and the state.
        client.service = null;
        client.connectionState = 0;
    }
}
