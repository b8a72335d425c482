package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link CalendarDateTime} (ids 2-7 int, 8 boolean, 9 string): reads the fields its writeToParcel writes. */
public final class ib_2 implements Parcelable.Creator<CalendarDateTime> {

    @Override
    public CalendarDateTime createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        boolean isUtc = false;
        String rawValue = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    year = z7.b_2.m(parcel, header);
                    break;
                case 3:
                    month = z7.b_2.m(parcel, header);
                    break;
                case 4:
                    day = z7.b_2.m(parcel, header);
                    break;
                case 5:
                    hours = z7.b_2.m(parcel, header);
                    break;
                case 6:
                    minutes = z7.b_2.m(parcel, header);
                    break;
                case 7:
                    seconds = z7.b_2.m(parcel, header);
                    break;
                case 8:
                    isUtc = z7.b_2.j(parcel, header);
                    break;
                case 9:
                    rawValue = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new CalendarDateTime(year, month, day, hours, minutes, seconds, isUtc, rawValue);
    }

    @Override
    public CalendarDateTime[] newArray(int size) {
        return new CalendarDateTime[size];
    }
}
