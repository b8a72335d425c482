/*
 * Immutable latitude and longitude pair, written to a Parcel as two double fields with hand-built
 * headers.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.sa_2;

public final class GeoPoint extends z7.a_2 {
    /**
     * Android finds this static CREATOR by name when it unparcels a GeoPoint.
     */
    public static final Parcelable.Creator<GeoPoint> CREATOR = new sa_2();
    public final double latitude;
    public final double longitude;

    public GeoPoint(
            double latitude,
            double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start value from h must go to i only after both doubles are written.
        int parcelStart = z7.c_2.h(dest, 20293);
        // header: field 1, 8 bytes
        dest.writeInt(524289);
        dest.writeDouble(this.latitude);
        // header: field 2, 8 bytes
        dest.writeInt(524290);
        dest.writeDouble(this.longitude);
        z7.c_2.i(dest, parcelStart);
    }
}
