package app.model2;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for ML Kit's INativeBarcodeDetector proxy: the remote detector, known by its binder. */
public class f_2 implements IInterface {

    public final IBinder remote;

    public f_2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
