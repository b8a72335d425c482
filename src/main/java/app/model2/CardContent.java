/*
 * Mutable holder of seven strings that writes them to an Android Parcel as fields 2 through 8 with
 * z7.c_2.d. The writes sit between z7.c_2.h and z7.c_2.i. The empty constructor leaves every field
 * null, and the full constructor sets all seven.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import app.model2.ob_2;

public final class CardContent extends z7.a_2 {
    /**
     * Android looks up this static CREATOR by name to rebuild instances.
     */
    public static final Parcelable.Creator<CardContent> CREATOR = new ob_2();
    public String title;
    public String subtitle;
    public String summary;
    public String imageUrl;
    public String linkUrl;
    public String label;
    public String caption;

    public CardContent() {
    }

    public CardContent(
            String title,
            String subtitle,
            String summary,
            String imageUrl,
            String linkUrl,
            String label,
            String caption)
    {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
        this.label = label;
        this.caption = caption;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int parcelStart = z7.c_2.h(dest, 20293);
        // Field ids here start at 2, not 1, so any reader must map the same ids to the same
        // strings.
        z7.c_2.d(dest, 2, this.title, false);
        z7.c_2.d(dest, 3, this.subtitle, false);
        z7.c_2.d(dest, 4, this.summary, false);
        z7.c_2.d(dest, 5, this.imageUrl, false);
        z7.c_2.d(dest, 6, this.linkUrl, false);
        z7.c_2.d(dest, 7, this.label, false);
        z7.c_2.d(dest, 8, this.caption, false);
        // Handing back the position from h lets i close the object after all seven fields are
        // written.
        z7.c_2.i(dest, parcelStart);
    }
}
