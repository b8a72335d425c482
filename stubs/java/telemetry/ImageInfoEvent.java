package telemetry;

import imageinfo.ImageInfoBuilder;

/** Stand-in for ML Kit's input-image telemetry event. */
public final class ImageInfoEvent {

    public final ImageInfoBuilder info;

    public ImageInfoEvent(ImageInfoBuilder info) {
        this.info = info;
    }
}
