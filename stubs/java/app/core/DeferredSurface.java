package app.core;

import android.view.Surface;

import async.ObservableFuture;

/** Stand-in for CameraX's DeferrableSurface: a surface that is handed out once it is ready. */
public abstract class DeferredSurface {

    public abstract ObservableFuture<Surface> provideSurface();
}
