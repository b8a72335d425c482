package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link ContactInfo} (ids 2-6 strings, 7 and 8 dates): reads the fields its writeToParcel writes. */
public final class jb_2 implements Parcelable.Creator<ContactInfo> {

    @Override
    public ContactInfo createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        String name = null;
        String organization = null;
        String title = null;
        String phone = null;
        String email = null;
        CalendarDateTime birthday = null;
        CalendarDateTime anniversary = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    name = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    organization = z7.b_2.e(parcel, header);
                    break;
                case 4:
                    title = z7.b_2.e(parcel, header);
                    break;
                case 5:
                    phone = z7.b_2.e(parcel, header);
                    break;
                case 6:
                    email = z7.b_2.e(parcel, header);
                    break;
                case 7:
                    birthday = z7.b_2.d(parcel, header, CalendarDateTime.CREATOR);
                    break;
                case 8:
                    anniversary = z7.b_2.d(parcel, header, CalendarDateTime.CREATOR);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new ContactInfo(name, organization, title, phone, email, birthday, anniversary);
    }

    @Override
    public ContactInfo[] newArray(int size) {
        return new ContactInfo[size];
    }
}
