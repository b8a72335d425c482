package vision;

import android.graphics.Bitmap;
import android.media.Image;

/** Stand-in for ML Kit's InputImage: a bitmap, or a media image with its rotation. */
public final class ScanImage {

    public final Bitmap bitmap;
    public final Image image;
    public final int width;
    public final int height;
    public final int rotation;

    /** An upright-relative bitmap (fromBitmap). */
    public ScanImage(Bitmap bitmap, int rotation) {
        this.bitmap = bitmap;
        this.image = null;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // Unchecked here; ML Kit accepts only rotations 0, 90, 180 and 270.
        this.rotation = rotation;
    }

    /** A YUV media image (fromMediaImage). */
    public ScanImage(Image image, int width, int height, int rotation) {
        this.bitmap = null;
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
