/*
 * Answers every surface request with an already completed future holding null rather than a
 * Surface.
 */
package app.core;

import android.view.Surface;

import androidx.annotation.NonNull;

import async.ObservableFuture;
import futures.FutureUtils;

public final class SurfaceProvider extends DeferredSurface {
    @Override
    @NonNull
    public ObservableFuture<Surface> provideSurface() {
        return FutureUtils.immediateFuture(null);
    }
}
