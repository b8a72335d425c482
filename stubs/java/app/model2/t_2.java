package app.model2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for GMS's binder stub base: a local object that is its own binder. */
public abstract class t_2 extends Binder implements IInterface {

    @Override
    public IBinder asBinder() {
        return this;
    }
}
