package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Rational;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

/** Stand-in for CameraX's PreviewView: shows the camera's latest frame, filling the view centred. */
public class PreviewView extends FrameLayout {

    public final h0.f_2 meteringPointFactory = new h0.f_2();
    public Bitmap frame;

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Maps touches on this view to camera points (getMeteringPointFactory). */
    public x.t0_2 getMeteringPointFactory() {
        return meteringPointFactory;
    }

    /** Where a Preview sends its frames (getSurfaceProvider). */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return picture -> {
            frame = picture;
            invalidate();
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Matrix toCamera = new Matrix();
            // Maps view coordinates to 0..1 across the whole view, ignoring the crop onDraw
            // applies; CameraX's factory follows the preview's transform.
            toCamera.setScale(1f / w, 1f / h);
            synchronized (meteringPointFactory) {
                meteringPointFactory.c = toCamera;
                meteringPointFactory.a = new Rational(w, h);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (frame == null || w == 0 || h == 0) {
            return;
        }
        // Crops the frame to the view's aspect ratio, then scales it to fill the view.
        float scale = Math.max((float) w / frame.getWidth(), (float) h / frame.getHeight());
        int cropW = Math.round(w / scale);
        int cropH = Math.round(h / scale);
        int left = (frame.getWidth() - cropW) / 2;
        int top = (frame.getHeight() - cropH) / 2;
        canvas.drawBitmap(frame, new Rect(left, top, left + cropW, top + cropH), new Rect(0, 0, w, h), null);
    }
}
