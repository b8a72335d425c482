/*
 * Immutable Parcelable of two strings and an int type. writeToParcel puts the strings under ids 1
 * and 2, then the int, between the opening and closing z7.c_2 calls, and a TripleRecordCreator
 * serves as CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedStringPair extends z7.a_2 {
    public final String first;
    public final String second;
    public final int type;

    public TypedStringPair(String first, String second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        z7.c_2.d(parcel, 1, this.first, false);
        z7.c_2.d(parcel, 2, this.second, false);
        int type = this.type;
        // The int comes after the two strings and is written as a literal header followed by its
        // value.
        parcel.writeInt(262147);
        parcel.writeInt(type);
        z7.c_2.i(parcel, header);
    }

    public static final Parcelable.Creator<TypedStringPair> CREATOR = new TripleRecordCreator();
}
