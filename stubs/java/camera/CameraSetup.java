package camera;

import android.content.Context;

/**
 * Stand-in for CameraX (the camera system). The device's one camera takes its frames from the
 * picture file that the setting {@link #FRAMES} names.
 */
public final class CameraSetup {

    /** The system property naming the picture file (PNG or JPEG) that each frame shows. */
    public static final String FRAMES = "camera.frames";
    /** The system property that gives the camera a flash unit when "true". */
    public static final String FLASH = "camera.flash";

    public final Context context;

    /** The config provider is not used. */
    public CameraSetup(Context context, Object configProvider) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
