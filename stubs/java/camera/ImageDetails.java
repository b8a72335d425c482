package camera;

/** Stand-in for CameraX's ImageInfo: the details of one frame. */
public final class ImageDetails {

    public final int rotation;

    public ImageDetails(int rotation) {
        this.rotation = rotation;
    }

    /** The rotation in degrees that makes the frame upright (getRotationDegrees). */
    public int d() {
        return rotation;
    }

    /** The tags the frame was taken with (getTagBundle); the camera stand-in sets none. */
    public app.core.TagMap getTags() {
        return app.core.TagMap.EMPTY;
    }
}
