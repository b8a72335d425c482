package h0;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Stand-in for PreviewView's metering point factory: its matrix maps view coordinates to the
 * camera's normalized coordinates once the view has a size.
 */
public final class f_2 extends x.t0_2 {

    /** The point given for a touch while no matrix is set: outside the camera's range. */
    public static final PointF d = new PointF(2f, 2f);

    /** View to camera coordinates, or null before the view is laid out. */
    public Matrix c;
}
