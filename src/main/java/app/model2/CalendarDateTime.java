/*
 * Parcelable date-time made of six int parts, a flag and a source string. writeToParcel puts the
 * seven primitives first, each as a literal header int and its value, then rawValue through
 * z7.c_2.d with id 9, all between the opening z7.c_2.h call and the closing z7.c_2.i; an ib_2
 * instance serves as CREATOR.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

public final class CalendarDateTime extends z7.a_2 {
    public int year;
    public int month;
    public int day;
    public int hours;
    public int minutes;
    public int seconds;
    public boolean isUtc;
    public String rawValue;

    /**
     * Values are stored without range checks, so a month of 13 or an hour of 25 passes through
     * unchanged.
     */
    public CalendarDateTime(int year, int month, int day, int hours, int minutes, int seconds, boolean isUtc, String rawValue) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
        this.isUtc = isUtc;
        this.rawValue = rawValue;
    }

    public CalendarDateTime() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = z7.c_2.h(parcel, 20293);
        int year = this.year;
        parcel.writeInt(262146);
        parcel.writeInt(year);
        int month = this.month;
        parcel.writeInt(262147);
        parcel.writeInt(month);
        int day = this.day;
        parcel.writeInt(262148);
        parcel.writeInt(day);
        int hours = this.hours;
        parcel.writeInt(262149);
        parcel.writeInt(hours);
        int minutes = this.minutes;
        parcel.writeInt(262150);
        parcel.writeInt(minutes);
        int seconds = this.seconds;
        parcel.writeInt(262151);
        parcel.writeInt(seconds);
        boolean isUtc = this.isUtc;
        parcel.writeInt(262152);
        // The flag is written as the int 1 or 0.
        parcel.writeInt(isUtc ? 1 : 0);
        z7.c_2.d(parcel, 9, this.rawValue, false);
        z7.c_2.i(parcel, header);
    }

    public static final Parcelable.Creator<CalendarDateTime> CREATOR = new ib_2();
}
