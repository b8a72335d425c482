/*
 * Parcelable record of five strings and two nested CalendarDateTime dates, written by
 * writeToParcel under ids 2 to 8 between the opening and closing z7.c_2 calls. BarcodeResult keeps
 * one in its wifi field, and BarcodeResultCreator reads it with this CREATOR under id 13.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ContactInfo extends z7.a_2 {
    public String name;
    public String organization;
    public String title;
    public String phone;
    public String email;
    public CalendarDateTime birthday;
    public CalendarDateTime anniversary;

    /**
     * The dates are kept by reference, so later changes to the passed CalendarDateTime objects
     * show up here.
     */
    public ContactInfo(String name, String organization, String title, String phone, String email, CalendarDateTime birthday, CalendarDateTime anniversary) {
        this.name = name;
        this.organization = organization;
        this.title = title;
        this.phone = phone;
        this.email = email;
        this.birthday = birthday;
        this.anniversary = anniversary;
    }

    public ContactInfo() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        z7.c_2.d(parcel, 2, this.name, false);
        z7.c_2.d(parcel, 3, this.organization, false);
        z7.c_2.d(parcel, 4, this.title, false);
        z7.c_2.d(parcel, 5, this.phone, false);
        z7.c_2.d(parcel, 6, this.email, false);
        z7.c_2.c(parcel, 7, this.birthday, flags, false);
        z7.c_2.c(parcel, 8, this.anniversary, flags, false);
        z7.c_2.i(parcel, header);
    }

    public static final Parcelable.Creator<ContactInfo> CREATOR = new jb_2();
}
