/*
 * Binder client that sends an image and a PriorityRecord to the remote interface and returns the
 * detector binder found in the reply.
 */
package app.model2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeBarcodeDetectorProxy extends i8.a_2 implements i_2 {

    public NativeBarcodeDetectorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator", 3);
    }

    @Override
    public final f_2 t(f8.a_2 image, PriorityRecord priorityRecord) throws RemoteException {
        f_2 detector;
        Parcel data = K();
        p0_2.a(data, image);
        // A literal 1 precedes the record's own fields, so the receiver reads that int before the
        // record.
        data.writeInt(1);
        priorityRecord.writeToParcel(data, 0);
        Parcel reply = L(1, data);
        IBinder strongBinder = reply.readStrongBinder();
        if (strongBinder == null) {
            detector = null;
        } else {
            IInterface localInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // A binder whose local interface is already an f_2 is used directly; any other is
            // wrapped in a new f_2, and a null binder gives null.
            detector = localInterface instanceof f_2 ? (f_2) localInterface : new f_2(strongBinder);
        }
        reply.recycle();
        return detector;
    }
}
