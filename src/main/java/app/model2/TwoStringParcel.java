/*
 * Immutable Parcelable pair of strings, written under ids 1 and 2 between the opening and closing
 * z7.c_2 calls, with an ab_2 instance as CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TwoStringParcel extends z7.a_2 {
    public final String first;
    public final String second;

    public TwoStringParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        // Ids start at 1 here, while ContactInfo's start at 2.
        z7.c_2.d(parcel, 1, this.first, false);
        z7.c_2.d(parcel, 2, this.second, false);
        z7.c_2.i(parcel, header);
    }

    public static final Parcelable.Creator<TwoStringParcel> CREATOR = new ab_2();
}
