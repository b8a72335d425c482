package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an ML Kit parcel (ids 2 and 3 strings) that {@link PairRecordCreator} reads. */
public final class eb_2 extends z7.a_2 {

    public static final Parcelable.Creator<eb_2> CREATOR = new PairRecordCreator();

    public final String first;
    public final String second;

    public eb_2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        z7.c_2.d(parcel, 2, first, false);
        z7.c_2.d(parcel, 3, second, false);
        z7.c_2.i(parcel, header);
    }
}
