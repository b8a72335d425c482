package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link GeoPoint} (ids 1 and 2 double): reads the fields its writeToParcel writes. */
public final class sa_2 implements Parcelable.Creator<GeoPoint> {

    @Override
    public GeoPoint createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        double latitude = 0.0d;
        double longitude = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    latitude = z7.b_2.k(parcel, header);
                    break;
                case 2:
                    longitude = z7.b_2.k(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new GeoPoint(latitude, longitude);
    }

    @Override
    public GeoPoint[] newArray(int size) {
        return new GeoPoint[size];
    }
}
