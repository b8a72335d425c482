package androidx.camera.core.impl;

/** Stand-in for CameraX's SessionConfig as a use case's option holds it. */
public final class k_2 {

    /** Stand-in for SessionConfig.OptionUnpacker. */
    public interface b_2 {
    }
}
