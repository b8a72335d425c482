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
}
