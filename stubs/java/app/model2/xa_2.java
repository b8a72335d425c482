package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link ProfileRecord} (ids 1-7 strings): reads the fields its writeToParcel writes. */
public final class xa_2 implements Parcelable.Creator<ProfileRecord> {

    @Override
    public ProfileRecord createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        String name = null;
        String description = null;
        String tag = null;
        String url = null;
        String path = null;
        String token = null;
        String status = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    name = z7.b_2.e(parcel, header);
                    break;
                case 2:
                    description = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    tag = z7.b_2.e(parcel, header);
                    break;
                case 4:
                    url = z7.b_2.e(parcel, header);
                    break;
                case 5:
                    path = z7.b_2.e(parcel, header);
                    break;
                case 6:
                    token = z7.b_2.e(parcel, header);
                    break;
                case 7:
                    status = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new ProfileRecord(name, description, tag, url, path, token, status);
    }

    @Override
    public ProfileRecord[] newArray(int size) {
        return new ProfileRecord[size];
    }
}
