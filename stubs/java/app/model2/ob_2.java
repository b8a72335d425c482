package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the ML Kit creator of {@link CardContent} (ids 2-8 strings): reads the fields its writeToParcel writes. */
public final class ob_2 implements Parcelable.Creator<CardContent> {

    @Override
    public CardContent createFromParcel(Parcel parcel) {
        int end = z7.b_2.q(parcel);
        String title = null;
        String subtitle = null;
        String summary = null;
        String imageUrl = null;
        String linkUrl = null;
        String label = null;
        String caption = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    title = z7.b_2.e(parcel, header);
                    break;
                case 3:
                    subtitle = z7.b_2.e(parcel, header);
                    break;
                case 4:
                    summary = z7.b_2.e(parcel, header);
                    break;
                case 5:
                    imageUrl = z7.b_2.e(parcel, header);
                    break;
                case 6:
                    linkUrl = z7.b_2.e(parcel, header);
                    break;
                case 7:
                    label = z7.b_2.e(parcel, header);
                    break;
                case 8:
                    caption = z7.b_2.e(parcel, header);
                    break;
                default:
                    z7.b_2.p(parcel, header);
                    break;
            }
        }
        z7.b_2.i(parcel, end);
        return new CardContent(title, subtitle, summary, imageUrl, linkUrl, label, caption);
    }

    @Override
    public CardContent[] newArray(int size) {
        return new CardContent[size];
    }
}
