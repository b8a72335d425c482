/*
 * Rebuilds an f2_2 from a Parcel: id 2 fills the int type, id 3 the string array, and any other id
 * goes to z7.b_2.p. Fields that never appear stay 0 and null.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringArrayResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        String[] values = null;
        int end = z7.b_2.q(parcel);
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, and those alone pick the
            // field.
            char fieldId = (char) header;
            if (fieldId == 2) {
                type = z7.b_2.m(parcel, header);
            } else if (fieldId != 3) {
                z7.b_2.p(parcel, header);
            } else {
                values = z7.b_2.f(parcel, header);
            }
        }
        z7.b_2.i(parcel, end);
        return new f2_2(type, values);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new f2_2[size];
    }
}
