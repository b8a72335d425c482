package imageinfo;

import telemetry.ImageFormatKind;
import telemetry.ImageSource;

/** Stand-in for ML Kit's input-image telemetry fields. */
public final class ImageInfoBuilder {

    public ImageFormatKind format;
    public ImageSource source;
    public int byteSize;
    public int height;
    public int width;
    public long durationMs;
    public int rotation;
}
