package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link TwoStringParcel} (ids 1 and 2 strings): reads the fields its writeToParcel writes. */
public final class ab_2 implements Parcelable.Creator<TwoStringParcel> {

    @Override
    public TwoStringParcel createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    first = z7.b_2.e(parcel, header);
                    break;
                case 2:
                    second = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new TwoStringParcel(first, second);
    }

    @Override
    public TwoStringParcel[] newArray(int size) {
        return new TwoStringParcel[size];
    }
}
