/*
 * Shows a SKU list screen and manages the billing connection behind it. newInstance stores a title
 * in the arguments and onCreateView inflates the layout. onViewCreated creates a BillingManager,
 * queues a SKU query that runs once billing is ready, and makes links in the terms text tappable.
 * P calls the superclass, then, if the manager's client exists and is ready, tears down that
 * client's broadcast manager, service binding and executor and drops the client. billingManager is
 * set only in onViewCreated, so P running before it would throw NullPointerException.
 */
package app.premium;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.billing.BillingManager;
import app.datepicker.DatePickerFragment;
import app.logging.BillingLog;
import app.skulist.SkuDetailsCallback;
import app.skulist.SkuQueryTask;
import app.skus.SkuQuery;
import app.tasks.BillingServiceConnection;
import app.tasks.BillingClientImpl;

import com.selrerio.app.android.R;

import java.util.Objects;

public final class PremiumSkuListFragment extends DatePickerFragment {

    public static final int DEFAULT_MODE = 0;

    /** The manager that connects for the SKU query; P (onDestroy) ends its connection. */
    public BillingManager billingManager;

    public static PremiumSkuListFragment newInstance(String title) {
        PremiumSkuListFragment fragment = new PremiumSkuListFragment();

        Bundle argumentBundle = new Bundle();
        // The framework keeps fragment arguments when it recreates the fragment, unlike
        // constructor parameters.
        argumentBundle.putString("FRAGMENT_TITLE", title);
        fragment.setArguments(argumentBundle);

        return fragment;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        // A new manager is built from mainActivity each time the view is created; this instance's
        // client is the one P tears down.
        billingManager = new BillingManager(mainActivity);

        SkuQuery what = new SkuQuery();
        SkuDetailsCallback callback = new SkuDetailsCallback(this);

        // The SKU query runs once billing is ready, and its results go to
        // SkuDetailsCallback.
        billingManager.executeWhenReady(new SkuQueryTask(billingManager, what, callback));

        TextView skuTerms = rootView.findViewById(R.id.skuLayoutTerms);
        // Without LinkMovementMethod, taps on links in the terms text would not be handled.
        skuTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_premium_skulist, container, false);

        return rootView;
    }

    @Override
    public void P() {
        super.P();

        // Teardown runs only if the query's manager has its billingClient set and ready.
        if ((billingManager.billingClient != null) && billingManager.billingClient.isReady()) {

            // Throws ClassCastException if the client is any other implementation.
            BillingClientImpl clientImpl = (BillingClientImpl) billingManager.billingClient;

            Objects.requireNonNull(clientImpl);

            // Ends the billing connection and releases its resources.
            try {
                clientImpl.broadcastManager.destroy();

                if (clientImpl.serviceConnection != null) {
                    BillingServiceConnection serviceConnection = clientImpl.serviceConnection;
                    // Both fields change under the connection's lock, so code holding the same
                    // lock sees them change together.
                    synchronized (serviceConnection.lock) {
                        serviceConnection.listener = null;
                        serviceConnection.disconnected = true;
                    }
                }

                // Unbinding needs both the connection object and a bound service; the service
                // reference is cleared next either way.
                if ((clientImpl.serviceConnection != null) && (clientImpl.service != null)) {
                    BillingLog.info("BillingClient", "Unbinding from service.");
                    clientImpl.context.unbindService(clientImpl.serviceConnection);
                    clientImpl.serviceConnection = null;
                }
                clientImpl.service = null;

                if (clientImpl.executorService != null) {
                    // shutdownNow interrupts running tasks and drops queued ones.
                    clientImpl.executorService.shutdownNow();
                    clientImpl.executorService = null;
                }
            } catch (Exception e) {
                // Teardown errors are logged, not rethrown, so P always completes.
                String valueOf = String.valueOf(e);
                // 48 is the exact length of the prefix, so a 20-character exception text gives a
                // capacity of 68, the full message size.
                StringBuilder sb = new StringBuilder(valueOf.length() + 48);
                sb.append("There was an exception while ending connection: ");
                sb.append(valueOf);
                BillingLog.warn("BillingClient", sb.toString());
            } finally {
                // Set in finally, so the state is stored whether teardown finished or threw.
                clientImpl.connectionState = 3;
            }

            // With the client cleared, a later P call fails the readiness check and skips
            // teardown.
            billingManager.billingClient = null;
        }
    }
}
