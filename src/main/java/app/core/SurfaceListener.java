/*
 * Receives a request provider, ready surfaces with a facing index, and resolution changes.
 */
package app.core;

import android.util.Size;
import android.view.Surface;

public interface SurfaceListener {
    void setRequestListener(ImageProvider listener);
    void onSurfaceReady(Surface surface, int facingIndex);
    void onResolutionChanged(Size size);
}
