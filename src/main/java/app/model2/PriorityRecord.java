/*
 * Mutable record of a priority and a flag, written to a Parcel as fields 2 and 3 with hand-built
 * int headers. The empty constructor leaves zero and false.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.e_2;

public final class PriorityRecord extends z7.a_2 {
    public static final Parcelable.Creator<PriorityRecord> CREATOR = new e_2();
    public int priority;
    public boolean enabled;

    public PriorityRecord() {
    }

    public PriorityRecord(
            int priority,
            boolean enabled)
    {
        this.priority = priority;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value h returns must be passed to i after the last field.
        int parcelStart = z7.c_2.h(dest, 20293);
        // header: field 2, 4 bytes
        dest.writeInt(262146);
        dest.writeInt(this.priority);
        // header: field 3, 4 bytes; the flag is written as 0 or 1
        dest.writeInt(262147);
        // A reader must treat any value other than 0 as true to round-trip this.
        dest.writeInt(this.enabled ? 1 : 0);
        z7.c_2.i(dest, parcelStart);
    }
}
