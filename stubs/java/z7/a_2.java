package z7;

import android.os.Parcelable;

/** Stand-in for GMS's AbstractSafeParcelable: a Parcelable written in the safe-parcel field format ({@link c_2}, read by {@link b_2}). */
public abstract class a_2 implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
