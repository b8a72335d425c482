/*
 * Rebuilds an fb_2 from a Parcel by reading int headers until the end position returned by
 * z7.b_2.q, then switching on each header's field id. Ids 2 and 3 fill the two strings and id 4
 * fills the int. Any other id is skipped with z7.b_2.p, so unknown fields do not stop the read.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.fb_2;

public final class CodedRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        // Fields that are absent from the parcel keep these defaults: null strings and zero.
        String first = null;
        String second = null;
        int number = 0;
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
                case 4:
                    number = z7.b_2.m(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new fb_2(first, second, number);
    }

    @Override
    public final Object[] newArray(int size) {
        return new fb_2[size];
    }
}
