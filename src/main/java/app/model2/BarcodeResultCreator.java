/*
 * Rebuilds a BarcodeResult from a Parcel by reading tagged entries until the end position that
 * z7.b_2.q returns. Each entry's header picks the local variable to fill, so entries may arrive in
 * any order, a repeated id keeps its later value, and a field that never appears keeps its default
 * of null, 0, 0.0 or false. Ids without a case go to z7.b_2.p, and z7.b_2.i receives the end
 * position once the loop finishes.
 */
package app.model2;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

public final class BarcodeResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        byte[] rawBytes = null;
        double confidence = 0.0d;
        boolean inverted = false;
        k6_2 geoPoint = null;
        j5_2 urlBookmark = null;
        ContactInfo wifi = null;
        b8_2 sms = null;
        eb_2 phone = null;
        fb_2 email = null;
        qa_2 driverLicense = null;
        r9_2 contactInfo = null;
        f7_2 calendarEvent = null;
        Point[] cornerPoints = null;
        String displayValue = null;
        String rawValue = null;
        int format = 0;
        int valueType = 0;
        int end = z7.b_2.q(parcel);
        // Every branch must move dataPosition past its entry; otherwise the loop would never reach
        // end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, so a header whose low 16
            // bits are 7 reaches case 7 whatever its upper bits hold.
            switch ((char) header) {
                case 2:
                    format = z7.b_2.m(parcel, header);
                    break;
                case 3:
                    rawValue = z7.b_2.e(parcel, header);
                    break;
                case 4:
                    displayValue = z7.b_2.e(parcel, header);
                    break;
                case 5:
                    valueType = z7.b_2.m(parcel, header);
                    break;
                case 6:
                    cornerPoints = z7.b_2.g(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    calendarEvent = z7.b_2.d(parcel, header, f7_2.CREATOR);
                    break;
                // The literals '\b', '\t', '\n', '\f' and '\r' are the ids 8, 9, 10, 12 and 13
                // written as chars.
                case '\b':
                    contactInfo = z7.b_2.d(parcel, header, r9_2.CREATOR);
                    break;
                case '\t':
                    driverLicense = z7.b_2.d(parcel, header, qa_2.CREATOR);
                    break;
                case '\n':
                    email = z7.b_2.d(parcel, header, fb_2.CREATOR);
                    break;
                case 11:
                    phone = z7.b_2.d(parcel, header, eb_2.CREATOR);
                    break;
                case '\f':
                    sms = z7.b_2.d(parcel, header, b8_2.CREATOR);
                    break;
                case '\r':
                    // Id 13 is read with ContactInfo.CREATOR because BarcodeResult.wifi is
                    // declared as ContactInfo.
                    wifi = z7.b_2.d(parcel, header, ContactInfo.CREATOR);
                    break;
                case 14:
                    urlBookmark = z7.b_2.d(parcel, header, j5_2.CREATOR);
                    break;
                case 15:
                    geoPoint = z7.b_2.d(parcel, header, k6_2.CREATOR);
                    break;
                case 16:
                    rawBytes = z7.b_2.b(parcel, header);
                    break;
                case 17:
                    inverted = z7.b_2.j(parcel, header);
                    break;
                case 18:
                    confidence = z7.b_2.k(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        // Arguments must follow BarcodeResult's parameter order; swapping the two Strings or the
        // two ints would still compile but mix up the fields.
        return new BarcodeResult(format, rawValue, displayValue, valueType, cornerPoints, calendarEvent, contactInfo, driverLicense, email, phone, sms, wifi, urlBookmark, geoPoint, rawBytes, inverted, confidence);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BarcodeResult[size];
    }
}
