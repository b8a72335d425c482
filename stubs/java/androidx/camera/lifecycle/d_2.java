package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Preview;
import androidx.camera.core.i_2;
import androidx.fragment.app.Fragment;

import camera.CameraSession;
import camera.CameraSetup;
import future.ListenableResult;

/**
 * Stand-in for CameraX's ProcessCameraProvider: the process's one provider, which binds use cases
 * to the device's camera.
 */
public final class d_2 {

    /** The process's provider (the shared instance). */
    public static final d_2 g = new d_2();

    /** Guards {@link #b}. */
    public final Object a = new Object();
    /** The camera system's start, made once. */
    public ListenableResult b;

    public CameraSetup cameraX;
    public Context context;
    /** The bound camera, or null. */
    public CameraSession camera;

    /** Binds the preview and the analysis to the back camera, which starts sending frames. */
    public CameraSession bindToLifecycle(Fragment owner, Preview preview, i_2 analysis) {
        // Unbinds whatever was bound first, whereas CameraX's bindToLifecycle keeps earlier use
        // cases bound and follows the owner's lifecycle.
        b();
        camera = new CameraSession(owner, preview, analysis);
        camera.start();
        return camera;
    }

    /** Unbinds every use case: the camera stops (unbindAll). */
    public void b() {
        if (camera != null) {
            camera.stop();
            camera = null;
        }
    }
}
