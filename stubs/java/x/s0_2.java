package x;

import android.util.Rational;

/** Stand-in for CameraX's MeteringPoint: a normalized point on the camera image. */
public final class s0_2 {

    public final float x;
    public final float y;
    public final float size;
    public final Rational surfaceAspectRatio;

    public s0_2(float x, float y, float size, Rational surfaceAspectRatio) {
        this.x = x;
        this.y = y;
        this.size = size;
        this.surfaceAspectRatio = surfaceAspectRatio;
    }
}
