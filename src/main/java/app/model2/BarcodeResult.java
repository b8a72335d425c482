/*
 * Holds one barcode reading as a Parcelable of seventeen fields: two ints, two strings, a Point
 * array, nine nested parcelables, a byte array, a flag and a double. writeToParcel emits them in
 * one fixed order, each under its own id, and BarcodeResultCreator, the CREATOR, rebuilds the
 * object by those ids, so the two files must change together.
 */
package app.model2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeResult extends z7.a_2 {
    public int format;
    public String rawValue;
    public String displayValue;
    public int valueType;
    public Point[] cornerPoints;
    public f7_2 calendarEvent;
    public r9_2 contactInfo;
    public qa_2 driverLicense;
    public fb_2 email;
    public eb_2 phone;
    public b8_2 sms;
    public ContactInfo wifi;
    public j5_2 urlBookmark;
    public k6_2 geoPoint;
    public byte[] rawBytes;
    public boolean inverted;
    public double confidence;

    /**
     * Arguments are stored as given, arrays included, so later writes to the caller's cornerPoints
     * or rawBytes arrays show up here; no field is checked for null or range.
     */
    public BarcodeResult(int format, String rawValue, String displayValue, int valueType, Point[] cornerPoints, f7_2 calendarEvent, r9_2 contactInfo, qa_2 driverLicense, fb_2 email, eb_2 phone, b8_2 sms, ContactInfo wifi, j5_2 urlBookmark, k6_2 geoPoint, byte[] rawBytes, boolean inverted, double confidence) {
        this.format = format;
        this.rawValue = rawValue;
        this.rawBytes = rawBytes;
        this.displayValue = displayValue;
        this.valueType = valueType;
        this.cornerPoints = cornerPoints;
        this.inverted = inverted;
        this.confidence = confidence;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wifi = wifi;
        this.urlBookmark = urlBookmark;
        this.geoPoint = geoPoint;
    }

    public BarcodeResult() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The int from the opening call is held until z7.c_2.i at the end, so every field write
        // must stay between these two calls.
        int header = z7.c_2.h(parcel, 20293);
        int format = this.format;
        // Primitives are written as a literal header int and then the value, not through a z7.c_2
        // helper; BarcodeResultCreator reads format back in case 2.
        parcel.writeInt(262146);
        parcel.writeInt(format);
        z7.c_2.d(parcel, 3, this.rawValue, false);
        z7.c_2.d(parcel, 4, this.displayValue, false);
        int valueType = this.valueType;
        parcel.writeInt(262149);
        parcel.writeInt(valueType);
        // The explicit ids 3, 4 and 6 to 16 must keep matching the cases in BarcodeResultCreator,
        // or fields land in the wrong slots.
        z7.c_2.f(parcel, 6, this.cornerPoints, flags, false);
        z7.c_2.c(parcel, 7, this.calendarEvent, flags, false);
        z7.c_2.c(parcel, 8, this.contactInfo, flags, false);
        z7.c_2.c(parcel, 9, this.driverLicense, flags, false);
        z7.c_2.c(parcel, 10, this.email, flags, false);
        z7.c_2.c(parcel, 11, this.phone, flags, false);
        z7.c_2.c(parcel, 12, this.sms, flags, false);
        z7.c_2.c(parcel, 13, this.wifi, flags, false);
        z7.c_2.c(parcel, 14, this.urlBookmark, flags, false);
        z7.c_2.c(parcel, 15, this.geoPoint, flags, false);
        z7.c_2.b(parcel, 16, this.rawBytes, false);
        boolean inverted = this.inverted;
        parcel.writeInt(262161);
        parcel.writeInt(inverted ? 1 : 0);
        double confidence = this.confidence;
        parcel.writeInt(524306);
        parcel.writeDouble(confidence);
        z7.c_2.i(parcel, header);
    }

    public static final Parcelable.Creator<BarcodeResult> CREATOR = new BarcodeResultCreator();
}
