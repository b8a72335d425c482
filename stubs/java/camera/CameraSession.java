package camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.Preview;
import androidx.camera.core.i_2;
import androidx.camera.core.r_2;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for CameraX's Camera: the bound camera. Each frame decodes the picture file named by
 * {@link CameraSetup#FRAMES}, shows it in the preview and hands it to the analysis; the next frame
 * follows once that one is closed. Without a readable picture no frame comes.
 */
public final class CameraSession {

    /** Time between the close of a frame and the next frame. */
    public static final long FRAME_DELAY_MS = 100;

    public final Fragment owner;
    public final Preview preview;
    public final i_2 analysis;
    public final Control control = new Control();
    public final Info info = new Info();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public volatile boolean open;
    /** Frames handed to an analysis and not yet closed, of every camera (a host waits on them). */
    public static final AtomicInteger analysed = new AtomicInteger();

    public CameraSession(Fragment owner, Preview preview, i_2 analysis) {
        this.owner = owner;
        this.preview = preview;
        this.analysis = analysis;
    }

    /** The camera's controls (getCameraControl). */
    public Control b() {
        return control;
    }

    /** The camera's fixed facts (getCameraInfo). */
    public Info getInfo() {
        return info;
    }

    /** Starts sending frames. */
    public void start() {
        open = true;
        handler.post(this::nextFrame);
    }

    /** Stops sending frames. */
    public void stop() {
        open = false;
    }

    /** Called when a frame is closed: the next one follows after {@link #FRAME_DELAY_MS}. */
    public void frameClosed() {
        analysed.decrementAndGet();
        handler.postDelayed(this::nextFrame, FRAME_DELAY_MS);
    }

    /** Takes a frame on the main thread, shows it and hands it to the analysis. */
    void nextFrame() {
        if (!open || owner.getActivity() == null) {
            return;
        }
        String path = System.getProperty(CameraSetup.FRAMES);
        byte[] data;
        try {
            data = path == null ? null : Files.readAllBytes(Paths.get(path));
        } catch (IOException e) {
            data = null;
        }
        Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (picture == null) {
            return;
        }
        if (preview != null && preview.surfaceProvider != null) {
            preview.surfaceProvider.onFrame(picture);
        }
        if (analysis == null || analysis.analyzer == null) {
            return;
        }
        final r_2 frame = new r_2(data, picture.getWidth(), picture.getHeight(), this);
        try {
            analysed.incrementAndGet();
            analysis.executor.execute(() -> analysis.analyzer.h(frame));
        } catch (RejectedExecutionException e) {
            analysed.decrementAndGet();
            open = false;
        }
    }

    /** Stand-in for CameraControl. */
    public static final class Control {

        public Object focus;
        public boolean torch;

        /** Focuses and meters on the action's point (startFocusAndMetering). */
        public void k(x.w_2 action) {
            // Only recorded: no focusing happens, and unlike CameraX no future reports the
            // outcome.
            focus = action;
        }

        /** Turns the torch on or off (enableTorch). */
        public void j(boolean on) {
            // Only recorded, even when hasFlash() is false; CameraX returns a future, which fails
            // when there is no flash unit.
            torch = on;
        }
    }

    /** Stand-in for CameraInfo. */
    public static final class Info {

        /** Whether the camera has a flash unit: only when the setting {@link CameraSetup#FLASH} says so. */
        public boolean hasFlash() {
            return Boolean.getBoolean(CameraSetup.FLASH);
        }
    }
}
