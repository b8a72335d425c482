/*
 * Resolver for a FutureCompleter. When the completer is attached, it completes at once with the
 * given camera system while holding provider.a, and then returns the label "CameraX-initialize".
 */
package callbacks;

import camera.CameraSetup;
import completer.FutureCompleter;
import future.ListenableResult;

/**
 * Starts the camera system for the camera provider: completes the start with the camera system,
 * under the provider's lock.
 */
public final class CameraInitializer implements FutureCompleter.Resolver {

    public final androidx.camera.lifecycle.d_2 provider;
    public final CameraSetup cameraX;

    public CameraInitializer(androidx.camera.lifecycle.d_2 provider, CameraSetup cameraX) {
        this.provider = provider;
        this.cameraX = cameraX;
    }

    @Override
    public Object attachCompleter(ListenableResult completer) {
        // Synchronizing on provider.a orders this completion with any other code that holds the
        // same lock.
        synchronized (provider.a) {
            completer.set(cameraX);
        }
        return "CameraX-initialize";
    }
}
