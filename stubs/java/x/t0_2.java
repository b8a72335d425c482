package x;

import android.util.Rational;

/** Stand-in for CameraX's MeteringPointFactory. */
public class t0_2 {

    /** The aspect ratio of the surface the points are on, or null. */
    public Rational a;
}
