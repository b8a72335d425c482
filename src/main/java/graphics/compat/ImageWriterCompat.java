/*
 * Creates an ImageWriter for a surface with a chosen image count and format. On API 29 and later
 * it calls the public factory method directly. On API 26 to 28 it calls a Method held in d0.b_2.a
 * by reflection, and below API 26 it always throws.
 */
package graphics.compat;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class ImageWriterCompat {

    public static ImageWriter create(Surface surface, int maxImages, int format) {
        int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.Q) {
            return ImageWriter.newInstance(surface, maxImages, format);
        } else if (version >= Build.VERSION_CODES.O) {
            // Below API 29 the factory method is called through reflection
            try {
                // A null result from the reflective call turns into a NullPointerException, so
                // callers never receive null.
                return (ImageWriter) Objects.requireNonNull(
                        d0.b_2.a.invoke(null, surface, maxImages, format));
            } catch (IllegalAccessException | InvocationTargetException e) {
                // Access or invocation failures are wrapped unchecked, keeping the cause.
                throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) " +
                    "via reflection.", e);
            }
        } else {
            throw new RuntimeException("Unable to call newInstance(Surface, int, int) on API " + version
                    + ". Version 26 or higher required.");
        }
    }
}
