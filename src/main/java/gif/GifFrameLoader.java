package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.i_2;

import e3.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k2.k_2;

/**
 * Loads GIF frames one at a time. Each decoded frame is delivered on the main-looper handler at
 * its target time and becomes currentFrame, and the frame it replaces is released through a
 * FRAME_CLEARED message. The loading flag allows only one request in flight.
 */
public class GifFrameLoader {
    public final i_2 asyncRequestManager;
    public final Handler asyncHandler;
    public final l2.c_2 bitmapPool;
    public boolean started;
    public boolean loading;
    public FrameResource currentFrame;
    public Bitmap firstFrame;
    public com.bumptech.glide.h_2<Bitmap> requestBuilder;

    public final h2.a_2 decoder;

    public i2.h_2<Bitmap> transformation;
    public int frameWidth;
    public int frameHeight;
    public int frameByteSize;
    public boolean cleared;
    public FrameResource pendingFrame;
    public FrameResource queuedFrame;

    public GifFrameLoader(com.bumptech.glide.b_2 glide, final h2.a_2 gifDecoder, final int width, final int height,
                          final i2.h_2<Bitmap> transformation, final Bitmap firstFrame) {
        final l2.c_2 bitmapPool = glide.c;
        final i_2 asyncRequestManager = com.bumptech.glide.b_2.d(glide.e.getBaseContext());
        final i_2 requestManager = com.bumptech.glide.b_2.d(glide.e.getBaseContext());
        Objects.requireNonNull(requestManager);
        com.bumptech.glide.h_2 bitmapRequestBuilder = new com.bumptech.glide.h_2<>(
                requestManager.c, requestManager, Bitmap.class, requestManager.d).a(i_2.m);
        com.bumptech.glide.h_2 b = bitmapRequestBuilder.a(((a3.f_2) (new a3.f_2())
                .e(k_2.a).p(true).m(true)).h(width, height));

        this.asyncRequestManager = asyncRequestManager;
        // Bound to the main looper, so handleMessage and onFrameReady always run on the main
        // thread, one after another.
        final Handler asyncHandler = new Handler(Looper.getMainLooper(), new FrameLoaderCallback());

        this.bitmapPool = bitmapPool;
        this.asyncHandler = asyncHandler;
        this.requestBuilder = b;
        this.decoder = gifDecoder;
        setFrameTransformation(transformation, firstFrame);
    }

    /**
     * Does nothing unless started and idle. A frame that arrived while stopped is shown first, and
     * nothing new is decoded for that call.
     */
    public final void loadNextFrame() {
        if (!started || loading) return;
        if (queuedFrame != null) {
            FrameResource queuedFrame = this.queuedFrame;
            this.queuedFrame = null;
            onFrameReady(queuedFrame);
            return;
        }

        // Stays true until onFrameReady runs, which blocks a second request.
        loading = true;
        // Delay of the current frame, read before the decoder advances to the next one.
        int delay = decoder.e();
        // For example, a 100 ms delay read at uptime 5000 gives targetTime 5100. The handler holds
        // a frame that decodes early until then, and delivers one that decodes late as soon as it
        // can.
        long targetTime = (long) SystemClock.uptimeMillis() + delay;
        decoder.c();
        int nextIndex = decoder.a();
        pendingFrame = new FrameResource(asyncHandler, nextIndex, targetTime);
        // Every request carries a fresh Math.random() value, so no two requests are built with
        // equal options.
        com.bumptech.glide.h_2<Bitmap> h1 = requestBuilder.a(((a3.f_2) (new a3.f_2())
                .l((new d3.b_2(Math.random()))))).x(decoder);
        h1.v(pendingFrame, null, h1, e3.e_2.a);
    }

    public void onFrameReady(FrameResource frame) {
        // Cleared first so the loadNextFrame call at the end can start the next request.
        loading = false;
        // After clearing, an arriving frame is released at once instead of being shown.
        if (cleared) {
            asyncHandler.obtainMessage(2, frame).sendToTarget(); // 2 = FRAME_CLEARED
            return;
        }

        // Only one frame can wait here, because loadNextFrame does not start a request while
        // stopped.
        if (!started) {
            queuedFrame = frame;
            return;
        }

        // An empty frame is not shown, but loading still continues below.
        if (frame.resource != null) {
            // The initial bitmap goes back to the pool once a decoded frame replaces it.
            Bitmap previous = firstFrame;
            if (previous != null) {
                bitmapPool.e(previous);
                firstFrame = null;
            }
            FrameResource previousFrame = currentFrame;
            currentFrame = frame;
            // Iterating backwards lets a callback remove itself from the list without the loop
            // skipping or repeating entries.
            int i = frameCallbacks.size() - 1;
            while (i >= 0) {
                frameCallbacks.get(i).onFrameChanged();
                i--;
            }
            // Release is posted only after the callbacks have switched to the new frame, so it
            // runs after this method returns.
            if (previousFrame != null) {
                asyncHandler.obtainMessage(FrameResource.FRAME_CLEARED, previousFrame).sendToTarget();
            }
        }
        // Each shown frame starts the next load, which keeps the animation running.
        loadNextFrame();
    }

    /**
     * Both arguments must be non-null, or NullPointerException is thrown. Byte size, width and
     * height are recorded from the first frame only.
     */
    public void setFrameTransformation(i2.h_2<Bitmap> newTransformation, Bitmap newFirstFrame) {
        Objects.requireNonNull(newTransformation, "Argument must not be null");
        transformation = newTransformation;
        Objects.requireNonNull(newFirstFrame, "Argument must not be null");
        firstFrame = newFirstFrame;
        requestBuilder = requestBuilder.a((new a3.f_2()).n(newTransformation, true));
        frameByteSize = j_2.d(newFirstFrame);
        frameWidth = newFirstFrame.getWidth();
        frameHeight = newFirstFrame.getHeight();
    }

    public final List<FrameCallback> frameCallbacks = new ArrayList<>();
    public interface FrameCallback { void onFrameChanged(); }

    /**
     * Receives one decoded frame. Index and target time are fixed when the request is made.
     */
    public static class FrameResource extends b3.c_2 {
        static final int FRAME_LOAD_COMPLETE = 1;
        static final int FRAME_CLEARED = 2;
        public final Handler asyncHandler;
        public final int frameIndex;
        public final long targetTime;
        public Bitmap resource;

        @Override
        public void a(Object obj, c3.b_2 transition) {
            resource = (Bitmap) obj;
            // Hand the frame over on the handler at its scheduled display time.
            Message message = asyncHandler.obtainMessage(FRAME_LOAD_COMPLETE, this);
            asyncHandler.sendMessageAtTime(message, targetTime);
        }

        @Override
        public void g(final Drawable drawable) {
            // With the bitmap reference dropped, onFrameReady treats this frame as empty.
            this.resource = null;
        }

        public FrameResource(Handler asyncHandler, int targetIndex, long targetTime) {
            this.asyncHandler = asyncHandler;
            this.frameIndex = targetIndex;
            this.targetTime = targetTime;
        }
    }

    public class FrameLoaderCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(final Message message) {
            int frameCleared = message.what;
            if (frameCleared == FrameResource.FRAME_LOAD_COMPLETE) {
                FrameResource bitmapResource = (FrameResource) message.obj;
                onFrameReady(bitmapResource);
                return true;
            } else if (frameCleared == FrameResource.FRAME_CLEARED) {
                FrameResource current = (FrameResource) message.obj;
                asyncRequestManager.l(current);
                return false;
            } else {
                return false;
            }
        }
    }

}
