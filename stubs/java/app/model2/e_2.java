package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link PriorityRecord} (id 2 int, 3 boolean): reads the fields its writeToParcel writes. */
public final class e_2 implements Parcelable.Creator<PriorityRecord> {

    @Override
    public PriorityRecord createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        int priority = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    priority = z7.b_2.m(parcel, header);
                    break;
                case 3:
                    enabled = z7.b_2.j(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new PriorityRecord(priority, enabled);
    }

    @Override
    public PriorityRecord[] newArray(int size) {
        return new PriorityRecord[size];
    }
}
