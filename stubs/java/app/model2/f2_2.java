package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for an ML Kit parcel (id 2 int, 3 string array) that {@link StringArrayResultCreator} reads. */
public final class f2_2 extends z7.a_2 {

    public static final Parcelable.Creator<f2_2> CREATOR = new StringArrayResultCreator();

    public final int type;
    public final String[] values;

    public f2_2(int type, String[] values) {
        this.type = type;
        this.values = values;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        parcel.writeInt(262146);
        parcel.writeInt(type);
        int array = z7.c_2.h(parcel, 3);
        parcel.writeStringArray(values);
        z7.c_2.i(parcel, array);
        z7.c_2.i(parcel, header);
    }
}
