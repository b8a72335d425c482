package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link BoundsRecord} (ids 1-4 int, 5 long): reads the fields its writeToParcel writes. */
public final class db_2 implements Parcelable.Creator<BoundsRecord> {

    @Override
    public BoundsRecord createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        int width = 0;
        int height = 0;
        int depth = 0;
        int offset = 0;
        long timestamp = 0L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    width = z7.b_2.m(parcel, header);
                    break;
                case 2:
                    height = z7.b_2.m(parcel, header);
                    break;
                case 3:
                    depth = z7.b_2.m(parcel, header);
                    break;
                case 4:
                    offset = z7.b_2.m(parcel, header);
                    break;
                case 5:
                    timestamp = z7.b_2.n(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new BoundsRecord(width, height, depth, offset, timestamp);
    }

    @Override
    public BoundsRecord[] newArray(int size) {
        return new BoundsRecord[size];
    }
}
