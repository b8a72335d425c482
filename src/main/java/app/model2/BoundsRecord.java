/*
 * Immutable record of four ints and a long that writes itself to an Android Parcel as fields 1 to
 * 5. Each field is written as an int header followed by its value, between start and end calls to
 * z7.c_2. CREATOR is the Parcelable hook used to rebuild instances.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.db_2;

public final class BoundsRecord extends z7.a_2 {
    public static final Parcelable.Creator<BoundsRecord> CREATOR = new db_2();
    public final int width;
    public final int height;
    public final int depth;
    public final int offset;
    public final long timestamp;

    public BoundsRecord(
            int width,
            int height,
            int depth,
            int offset,
            long timestamp)
    {
        this.width = width;
        this.height = height;
        this.depth = depth;
        this.offset = offset;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned by h is passed to i at the end, so these two calls must bracket
        // every field write.
        int parcelStart = z7.c_2.h(dest, 20293);
        // headers: field id in the low 16 bits, value size in the high 16 bits
        dest.writeInt(262145);
        dest.writeInt(this.width);
        // Each int header is 4 << 16 plus the field id, so 262146 marks field 2 with 4 bytes.
        dest.writeInt(262146);
        dest.writeInt(this.height);
        dest.writeInt(262147);
        dest.writeInt(this.depth);
        dest.writeInt(262148);
        dest.writeInt(this.offset);
        // 524293 is 8 << 16 | 5: field 5 with 8 bytes, because the timestamp is a long.
        dest.writeInt(524293);
        dest.writeLong(this.timestamp);
        z7.c_2.i(dest, parcelStart);
    }
}
