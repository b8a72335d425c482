/*
 * Rebuilds an eb_2 from a Parcel by reading int headers until the end position from z7.b_2.q.
 * Field ids 2 and 3 fill the two strings. Any other id is skipped with z7.b_2.p, so unknown fields
 * are passed over.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.eb_2;

public final class PairRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        // A string whose field never appears stays null in the result.
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    first = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    second = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new eb_2(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new eb_2[size];
    }
}
