/*
 * Frames arrive as Bitmaps here, not through a Surface request as in CameraX.
 */
package androidx.camera.core;

import android.graphics.Bitmap;

/** Stand-in for CameraX's Preview use case: passes each camera frame to its surface provider. */
public final class Preview {

    public SurfaceProvider surfaceProvider;

    /** Sets where the frames are shown. */
    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    /** Shows frames; called on the main thread. */
    public interface SurfaceProvider {
        void onFrame(Bitmap frame);
    }
}
