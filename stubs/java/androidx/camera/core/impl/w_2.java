package androidx.camera.core.impl;

/** Stand-in for CameraX's CaptureConfig as a use case's option holds it. */
public final class w_2 {

    /** Stand-in for CaptureConfig.OptionUnpacker. */
    public interface d_2 {
    }
}
