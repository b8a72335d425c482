package telemetry;

/** Stand-in for ML Kit's telemetry image sources (the one the scanner logs). */
public enum ImageSource {
    ANDROID_MEDIA_IMAGE
}
