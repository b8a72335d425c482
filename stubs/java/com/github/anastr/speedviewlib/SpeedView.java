/*
 * Draws the whole gauge on each onDraw, straight from the fields. The arc spans 270 degrees
 * clockwise from 135 (lower left), each section fills its 0..1 offsets of that span, and the
 * needle points at getOffsetSpeed's fraction of it. The radius is cut by half the widest section
 * so the thickest arc stays inside the view. When that leaves no room, nothing is drawn.
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.anastr.speedviewlib.components.Section;

import java.util.Locale;

/**
 * Stand-in for speedviewlib's SpeedView: a 270-degree arc with its coloured sections, the range
 * ends, a needle at the shown speed, a centre circle and the speed text.
 */
public class SpeedView extends a_2 {
    public int centerCircleColor = Color.DKGRAY;
    public int indicatorColor = Color.rgb(33, 33, 33);
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterCircleColor(int color) {
        centerCircleColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float defaultWidth = 20f * density;
        float maxArcWidth = defaultWidth;
        for (Section s : sections) maxArcWidth = Math.max(maxArcWidth, s.width);
        float radius = Math.min(width, height) / 2f - maxArcWidth / 2f;
        if (radius <= 0f) return;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.BUTT);
        if (sections.isEmpty()) {
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(defaultWidth);
            canvas.drawArc(oval, 135f, 270f, false, paint);
        }
        for (Section s : sections) {
            paint.setColor(s.color);
            paint.setStrokeWidth(s.width > 0f ? s.width : defaultWidth);
            canvas.drawArc(oval, 135f + 270f * s.startOffset, 270f * (s.endOffset - s.startOffset), false, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(12f * density);
        paint.setTextAlign(Paint.Align.CENTER);
        double startAngle = Math.toRadians(135f);
        double endAngle = Math.toRadians(45f);
        float labelRadius = radius - maxArcWidth;
        canvas.drawText(label(minSpeed), cx + labelRadius * (float) Math.cos(startAngle), cy + labelRadius * (float) Math.sin(startAngle), paint);
        canvas.drawText(label(maxSpeed), cx + labelRadius * (float) Math.cos(endAngle), cy + labelRadius * (float) Math.sin(endAngle), paint);
        double needle = Math.toRadians(135f + 270f * getOffsetSpeed());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(indicatorColor);
        paint.setStrokeWidth(3f * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        float needleLength = radius - maxArcWidth / 2f;
        canvas.drawLine(cx, cy, cx + needleLength * (float) Math.cos(needle), cy + needleLength * (float) Math.sin(needle), paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerCircleColor);
        canvas.drawCircle(cx, cy, 10f * density, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(16f * density);
        canvas.drawText(String.format(Locale.getDefault(), "%.1f", m), cx, cy + radius * 0.6f, paint);
    }

    private static String label(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
