package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link TaggedRecord} (id 1 int, 2-4 strings): reads the fields its writeToParcel writes. */
public final class ra_2 implements Parcelable.Creator<TaggedRecord> {

    @Override
    public TaggedRecord createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        int code = 0;
        String text = null;
        String extra = null;
        String detail = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    code = z7.b_2.m(parcel, header);
                    break;
                case 2:
                    text = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    extra = z7.b_2.e(parcel, header);
                    break;
                case 4:
                    detail = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new TaggedRecord(code, text, extra, detail);
    }

    @Override
    public TaggedRecord[] newArray(int size) {
        return new TaggedRecord[size];
    }
}
