package app.model2;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for GMS's Codecs (writeStrongBinder). */
public final class p0_2 {

    /** Writes the interface's binder, or null. */
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
