/*
 * Immutable record of an int and three strings, written to a Parcel as fields 1 to 4. The int has
 * a hand-built header, and the strings go through z7.c_2.d.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.ra_2;

public final class TaggedRecord extends z7.a_2 {
    public static final Parcelable.Creator<TaggedRecord> CREATOR = new ra_2();
    public final int code;
    public final String text;
    public final String extra;
    public final String detail;

    public TaggedRecord(
            int code,
            String text,
            String extra,
            String detail)
    {
        this.code = code;
        this.text = text;
        this.extra = extra;
        this.detail = detail;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcelStart = z7.c_2.h(dest, 20293);
        // header: field 1, 4 bytes
        dest.writeInt(262145);
        dest.writeInt(this.code);
        // Strings start at field 2 because the int already took field 1.
        z7.c_2.d(dest, 2, this.text, false);
        z7.c_2.d(dest, 3, this.extra, false);
        z7.c_2.d(dest, 4, this.detail, false);
        // Passing the position from h to i closes the object after all four fields.
        z7.c_2.i(dest, parcelStart);
    }
}
