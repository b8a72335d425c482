package d0;

import android.media.ImageWriter;
import android.view.Surface;

import java.lang.reflect.Method;

/** Stand-in for CameraX's ImageWriterCompat for API 26-28: ImageWriter.newInstance(Surface, int, int) found by reflection. */
public final class b_2 {

    /** The method, or null where the platform lacks it. */
    public static final Method a = find();

    static Method find() {
        try {
            return ImageWriter.class.getMethod("newInstance", Surface.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
