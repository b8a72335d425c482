/*
 * Rebuilds a TypedStringPair from a Parcel by reading int headers until the end position from
 * z7.b_2.q. Field ids 1 and 2 fill the strings and id 3 fills the int. Any other id is skipped
 * with z7.b_2.p, so extra fields do not break the read.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;


public final class TripleRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        // Absent fields leave null strings and a zero number in the result.
        String first = null;
        String second = null;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    first = z7.b_2.e(parcel, header);
                    break;
                case 2:
                    second = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    number = z7.b_2.m(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new TypedStringPair(first, second, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TypedStringPair[size];
    }
}
