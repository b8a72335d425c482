package z7;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for GMS's SafeParcelWriter. Each field starts with a header int: the field id in the
 * low 16 bits and the size of its data in the high 16 bits; 0xFFFF there means the size follows
 * as the next int. An object is such a field (id 20293) holding its fields.
 */
public final class c_2 {

    /** Starts a field of unknown size; returns where its data starts, for {@link #i}. */
    public static int h(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Ends the field that {@link #h} started by writing its size. */
    public static void i(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A string field; a null one is written empty only if writeNull. */
    public static void d(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            empty(parcel, id, writeNull);
            return;
        }
        int start = h(parcel, id);
        parcel.writeString(value);
        i(parcel, start);
    }

    /** A Parcelable field. */
    public static void c(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            empty(parcel, id, writeNull);
            return;
        }
        int start = h(parcel, id);
        value.writeToParcel(parcel, flags);
        i(parcel, start);
    }

    /** An array of Parcelables (writeTypedArray). */
    public static void f(Parcel parcel, int id, Parcelable[] values, int flags, boolean writeNull) {
        if (values == null) {
            empty(parcel, id, writeNull);
            return;
        }
        int start = h(parcel, id);
        parcel.writeTypedArray(values, flags);
        i(parcel, start);
    }

    /** A byte array field. */
    public static void b(Parcel parcel, int id, byte[] value, boolean writeNull) {
        if (value == null) {
            empty(parcel, id, writeNull);
            return;
        }
        int start = h(parcel, id);
        parcel.writeByteArray(value);
        i(parcel, start);
    }

    static void empty(Parcel parcel, int id, boolean writeNull) {
        if (writeNull) {
            parcel.writeInt(id);
        }
    }
}
