package app.model2;

import android.os.IInterface;
import android.os.RemoteException;

/** Stand-in for ML Kit's INativeBarcodeDetectorCreator: makes a remote barcode detector. */
public interface i_2 extends IInterface {

    /** newBarcodeDetector(context, options). */
    f_2 t(f8.a_2 context, PriorityRecord options) throws RemoteException;
}
