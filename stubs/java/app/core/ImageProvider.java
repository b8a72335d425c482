package app.core;

import androidx.camera.core.r_2;

import java.util.List;

import async.ObservableFuture;

/** Stand-in for CameraX's ImageProxyBundle: frames kept by their capture ids. */
public interface ImageProvider {

    List<Integer> getCaptureIds();

    ObservableFuture<r_2> fetchImage(int captureId);
}
