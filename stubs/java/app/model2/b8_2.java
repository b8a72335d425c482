package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for an ML Kit barcode payload parcel (its barcode result field 12). Its fields are ML Kit's and
 * nothing here reads them: it is written as an empty object, and reading skips every field.
 */
public final class b8_2 extends z7.a_2 {

    public static final Parcelable.Creator<b8_2> CREATOR = new Parcelable.Creator<b8_2>() {
        @Override
        public b8_2 createFromParcel(Parcel parcel) {
            int end = z7.b_2.q(parcel);
            while (parcel.dataPosition() < end) {
                z7.b_2.p(parcel, parcel.readInt());
            }
            z7.b_2.i(parcel, end);
            return new b8_2();
        }

        @Override
        public b8_2[] newArray(int size) {
            return new b8_2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        z7.c_2.i(parcel, z7.c_2.h(parcel, 20293));
    }
}
