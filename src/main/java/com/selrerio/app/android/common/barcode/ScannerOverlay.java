/*
 * Overlay for barcode scanning that clears a circular window and sweeps a horizontal line up and
 * down inside it. onSizeChanged works out the circle from the view size and starts the line at the
 * circle's top edge; each onDraw clears the circle, moves the line by scanStep, draws the chord at
 * that height, and invalidates so drawing repeats every frame.
 */
package com.selrerio.app.android.common.barcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.selrerio.app.android.R;

public final class ScannerOverlay extends ViewGroup {

    public Paint clearPaint;
    public Paint linePaint;

    public int radius;
    public int centerX;
    public int centerY;

    public float lowerBound;
    public float scanY;
    public int scanStep = 15;
    public boolean movingDown;

    public ScannerOverlay(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        // CLEAR erases the destination pixels the circle covers, so content drawn beneath shows
        // through the window.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        linePaint = new Paint();
        linePaint.setColor(context.getResources().getColor(R.color.eanScannerLine));
        linePaint.setStrokeWidth(1);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Radius is 42% of the width, rounded up: a width of 1000 gives 420, so the circle is 840
        // wide.
        radius = (int) Math.ceil(w * 0.42f);
        centerX = w / 2;
        centerY = h / 2;
        // Top edge of the circle in screen coordinates: with h 1600 and radius 420 it is 800 − 420
        // = 380, and the line sweeps from 380 to 1220.
        lowerBound = Math.round(h / 2f) - radius;
        scanY = lowerBound;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerY, radius, clearPaint);
        // Direction flips at the bottom edge (lowerBound + diameter) and again at the top edge, so
        // the line moves back and forth.
        if (scanY >= lowerBound + radius * 2) {
            movingDown = true;
        } else if (scanY <= lowerBound) {
            movingDown = false;
        }
        if (movingDown) {
            scanY = scanY - scanStep;
        } else {
            scanY = scanY + scanStep;
        }
        // Half of the circle's chord at the current scan line height
        float halfWidth = (float) Math.sqrt((4 * (scanY - lowerBound)) * (radius * 2 - (scanY - lowerBound))) / 2;
        canvas.drawLine(centerX - halfWidth, scanY, centerX + halfWidth, scanY, linePaint);
        // Invalidating from inside onDraw requests another frame, so the sweep keeps running while
        // the view is drawn.
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

}
