/*
 * Immutable record of seven strings that writes them to a Parcel as fields 1 through 7 with
 * z7.c_2.d. The writes are framed by z7.c_2.h and z7.c_2.i. CREATOR is the Parcelable hook Android
 * uses to rebuild it.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.xa_2;

public final class ProfileRecord extends z7.a_2 {
    public static final Parcelable.Creator<ProfileRecord> CREATOR = new xa_2();
    public final String name;
    public final String description;
    public final String tag;
    public final String url;
    public final String path;
    public final String token;
    public final String status;

    public ProfileRecord(
            String name,
            String description,
            String tag,
            String url,
            String path,
            String token,
            String status)
    {

        this.name = name;
        this.description = description;
        this.tag = tag;
        this.url = url;
        this.path = path;
        this.token = token;
        this.status = status;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int beginObjectHeader = z7.c_2.h(dest, 20293);
        // Ids start at 1 here, unlike classes that begin at 2, so a reader must use exactly these
        // numbers.
        z7.c_2.d(dest, 1, this.name, false);
        z7.c_2.d(dest, 2, this.description, false);
        z7.c_2.d(dest, 3, this.tag, false);
        z7.c_2.d(dest, 4, this.url, false);
        z7.c_2.d(dest, 5, this.path, false);
        z7.c_2.d(dest, 6, this.token, false);
        z7.c_2.d(dest, 7, this.status, false);
        // Closing with the position from h finishes the object after all seven strings.
        z7.c_2.i(dest, beginObjectHeader);
    }
}
