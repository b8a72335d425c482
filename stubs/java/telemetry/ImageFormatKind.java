package telemetry;

/** Stand-in for ML Kit's telemetry image formats. */
public enum ImageFormatKind {
    UNKNOWN_FORMAT, NV16, NV21, YV12, YUV_420_888, BITMAP
}
