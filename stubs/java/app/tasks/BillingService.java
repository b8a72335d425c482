package app.tasks;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the Play Store's billing service interface (IInAppBillingService), as the billing
 * client holds it once the store is bound. A store service in this process answers through its
 * own object; a store in another process is only held by its binder (its protocol is not part of
 * the stand-in, so a request to it fails with a RemoteException).
 */
public interface BillingService extends IInterface {

    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** A buy intent for the product, in a bundle with the response code (getBuyIntentExtraParams). */
    Bundle requestBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload,
            Bundle extraParams) throws RemoteException;

    /** The service behind the bound binder (asInterface), or null for none. */
    static BillingService of(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof BillingService) {
            return (BillingService) local;
        }
        return new BillingService() {
            @Override
            public Bundle requestBuyIntent(int apiVersion, String packageName, String sku, String type,
                    String developerPayload, Bundle extraParams) throws RemoteException {
                throw new RemoteException("The store's billing protocol is not available");
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }
}
