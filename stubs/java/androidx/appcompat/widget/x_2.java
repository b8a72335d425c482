package androidx.appcompat.widget;

import android.content.Context;

import app.tasks.PurchasesUpdatedListener;
import app.tasks.ReceiverRegistration;

/**
 * Stand-in for two library classes R8 merged under one name: Play Billing's broadcast manager
 * (c = the context, d = the purchases-updated receiver) and ML Kit's telemetry event supplier
 * (c = the event, d = its kind).
 */
public final class x_2 {

    public final Object c;
    public final Object d;

    /** The event supplier of ML Kit's telemetry. */
    public x_2(Object event, int kind) {
        this.c = event;
        this.d = kind;
    }

    /** The broadcast manager of a billing client: its receiver reports purchases to the listener. */
    public x_2(Context context, PurchasesUpdatedListener listener) {
        this.c = context;
        this.d = new ReceiverRegistration(this, listener);
    }

    /** Unregisters the billing receiver if it is registered. */
    public void destroy() {
        ReceiverRegistration receiver = (ReceiverRegistration) d;
        if (receiver.registered) {
            ((Context) c).unregisterReceiver(receiver);
            receiver.registered = false;
        }
    }
}
