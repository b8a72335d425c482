package camera;

import android.media.ImageReader;

import app.core.ImageReaderHandle;

/** Stand-in for CameraX's AndroidImageReaderProxy: holds the platform ImageReader. */
public final class ImageReaderWrapper implements ImageReaderHandle {

    public final ImageReader reader;

    public ImageReaderWrapper(ImageReader reader) {
        this.reader = reader;
    }
}
