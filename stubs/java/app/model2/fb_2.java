package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an ML Kit parcel (ids 2 and 3 strings, 4 int) that {@link CodedRecordCreator} reads. */
public final class fb_2 extends z7.a_2 {

    public static final Parcelable.Creator<fb_2> CREATOR = new CodedRecordCreator();

    public final String first;
    public final String second;
    public final int number;

    public fb_2(String first, String second, int number) {
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        z7.c_2.d(parcel, 2, first, false);
        z7.c_2.d(parcel, 3, second, false);
        parcel.writeInt(262148);
        parcel.writeInt(number);
        z7.c_2.i(parcel, header);
    }
}
