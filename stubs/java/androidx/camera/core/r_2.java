package androidx.camera.core;

import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;

import camera.CameraSession;
import camera.ImageDetails;

/**
 * Stand-in for CameraX's ImageProxy: one camera frame, a JPEG-format image holding the bytes of
 * the picture file. Closing it lets the camera send the next frame.
 */
public final class r_2 implements AutoCloseable {

    public final Image image;
    /**
     * Rotation is fixed at 0 whatever the device orientation, where CameraX reports each frame's
     * rotation.
     */
    public final ImageDetails info = new ImageDetails(0);
    public final CameraSession camera;
    public boolean closed;

    public r_2(byte[] data, int width, int height, CameraSession camera) {
        this.image = new FrameImage(data, width, height);
        this.camera = camera;
    }

    /** The frame's image (getImage). */
    public Image z() {
        return image;
    }

    /** The frame's details: its rotation (getImageInfo). */
    public ImageDetails m() {
        return info;
    }

    /** Releases the frame; the camera then sends the next one. */
    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        camera.frameClosed();
    }

    /** A one-plane JPEG image over the given bytes. */
    static final class FrameImage extends Image {
        final int width;
        final int height;
        /**
         * Taken when the frame object is made, not from the camera sensor.
         */
        final long timestamp = System.nanoTime();
        final Plane[] planes;

        FrameImage(final byte[] data, int width, int height) {
            this.width = width;
            this.height = height;
            // One JPEG plane with strides of 0; CameraX analysis frames default to YUV_420_888
            // with three planes and real strides.
            planes = new Plane[] {new Plane() {
                final ByteBuffer buffer = ByteBuffer.wrap(data);

                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            }};
        }

        @Override
        public int getFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        /**
         * Does nothing; the frame is released through r_2.close(), which tells the camera.
         */
        @Override
        public void close() {
        }
    }
}
