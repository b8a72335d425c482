package h;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for DrawerArrowDrawable: three bars (the drawer closed) that turn into a back arrow as
 * the progress goes from 0 to 1.
 */
public class f_2 extends Drawable {

    /** The bar paint, in the theme's control color. */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The size in pixels. */
    public final int size;
    /** 0 shows the bars, 1 the arrow. */
    public float progress;

    public f_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, 0xFFFFFFFF));
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setStrokeCap(Paint.Cap.SQUARE);
    }

    /** Sets how far the bars have turned into the arrow (setProgress). */
    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float unit = b.width() / 24f;
        float cx = b.exactCenterX();
        float cy = b.exactCenterY();
        float left = cx - 9 * unit;
        float right = cx + 9 * unit;
        float gap = 6 * unit;
        float p = Math.max(0f, Math.min(1f, progress));
        // The middle bar is the arrow's shaft; the outer bars swing from lying above and below it
        // to the two strokes of the arrow's head at its left end.
        canvas.drawLine(left, cy, right, cy, paint);
        float startY = gap * (1 - p);
        float endX = right + (left + 7 * unit - right) * p;
        float endY = gap + (7 * unit - gap) * p;
        // The arrow's head always ends on the left, whatever the layout direction, while
        // DrawerArrowDrawable by default mirrors it for right-to-left layouts.
        canvas.drawLine(left, cy - startY, endX, cy - endY, paint);
        canvas.drawLine(left, cy + startY, endX, cy + endY, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        // No invalidateSelf follows here or in setColorFilter, so the change shows only at the
        // next redraw, while DrawerArrowDrawable invalidates after either.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
