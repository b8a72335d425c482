package z7;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for GMS's SafeParcelReader: reads what {@link c_2} writes. */
public final class b_2 {

    /** Reads an object's header; returns where the object ends (validateObjectHeader). */
    public static int q(Parcel parcel) {
        int header = parcel.readInt();
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) {
            // SafeParcelReader throws its own ParseException, a RuntimeException, where this stub
            // throws IllegalStateException throughout.
            throw new IllegalStateException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new IllegalStateException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The size of the field's data (readSize). */
    static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** An int field (readInt). */
    public static int m(Parcel parcel, int header) {
        // This stub reads the size but does not check it; SafeParcelReader throws unless it is 4,
        // or 8 for long and double fields.
        size(parcel, header);
        return parcel.readInt();
    }

    /** A long field (readLong). */
    public static long n(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    /** A boolean field (readBoolean). */
    public static boolean j(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    /** A double field (readDouble). */
    public static double k(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readDouble();
    }

    /** A string field (createString). */
    public static String e(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A string array field (createStringArray). */
    public static String[] f(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] value = parcel.createStringArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A byte array field (createByteArray). */
    public static byte[] b(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] value = parcel.createByteArray();
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A Parcelable field (createParcelable). */
    public static <T> T d(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /** An array of Parcelables (createTypedArray). */
    public static <T> T[] g(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] values = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return values;
    }

    /** Skips a field (skipUnknownField). */
    public static void p(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that reading stopped at the object's end (ensureAtEnd). */
    public static void i(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }
}
