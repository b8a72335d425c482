/*
 * Each draw paints the first data set's slices clockwise from rotationAngle, sized by each entry's
 * absolute y and scaled by phaseY. A highlighted slice is pushed out by the selection shift. The
 * transparent ring, the hole and the centre text follow. getHighlightByTouchPoint tests taps
 * against the centre and radii saved by the last draw, so a tap before any draw finds no slice.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart: draws its one data set as a ring (or disc) of slices in
 * the data set's colours, with the hole and the centre text; a tap selects the slice under it.
 */
public class PieChart extends Chart<PieData> {
    public boolean usePercentValues;
    public boolean drawCenterText = true;
    public CharSequence centerText = "";
    /** Centre text size in dp. */
    public float centerTextSize = 12f;
    public boolean drawHole = true;
    public int holeColor = Color.WHITE;
    public int transparentCircleColor = Color.WHITE;
    public int transparentCircleAlpha = 100;
    /** Hole and transparent circle radius in percent of the pie radius. */
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    /** Angle of the first slice's start, in degrees clockwise from 3 o'clock. */
    public float rotationAngle = 270f;
    /**
     * Only stored: nothing in this stub reads it, so dragging never spins the pie, unlike the
     * library, where a drag rotates the chart while this is on.
     */
    public boolean rotationEnabled = true;
    /** Centre, radius and hole radius of the last draw, in px. */
    public float centerX, centerY, radius, innerRadius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    private float total(List<? extends Entry> entries) {
        float total = 0f;
        for (Entry e : entries) total += Math.abs(e.y);
        return total;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = (PieDataSet) data.getSet(0);
        List<? extends Entry> entries = set.entries;
        float total = total(entries);
        float shift = highlightPerTapEnabled ? dp(set.selectionShift) : 0f;
        centerX = content.centerX();
        centerY = content.centerY();
        radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        innerRadius = drawHole ? radius * holeRadius / 100f : 0f;
        float gap = entries.size() > 1 && radius > 0f ? (float) Math.toDegrees(dp(set.sliceSpace) / radius) : 0f;
        float angle = rotationAngle;
        Path path = new Path();
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0f ? Math.abs(entries.get(i).y) / total * 360f * phaseY : 0f;
            float r = radius + (highlighted != null && (int) highlighted.x == i ? shift : 0f);
            float start = angle + gap / 2f;
            float sweepDrawn = Math.max(0f, sweep - gap);
            path.reset();
            if (sweepDrawn >= 360f) {
                path.setFillType(Path.FillType.EVEN_ODD);
                path.addCircle(centerX, centerY, r, Path.Direction.CW);
                if (innerRadius > 0f) path.addCircle(centerX, centerY, innerRadius, Path.Direction.CW);
            } else if (sweepDrawn > 0f) {
                path.setFillType(Path.FillType.WINDING);
                path.arcTo(oval(r), start, sweepDrawn, true);
                if (innerRadius > 0f) path.arcTo(oval(innerRadius), start + sweepDrawn, -sweepDrawn);
                else path.lineTo(centerX, centerY);
                path.close();
            }
            paint.setColor(set.getColor(i));
            canvas.drawPath(path, paint);
            // Only the value text is drawn for a slice. The library also draws each entry's label
            // by default, which this stub never does.
            if (sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float labelRadius = (r + innerRadius) / 2f;
                float value = usePercentValues && total > 0f ? Math.abs(entries.get(i).y) / total * 100f : entries.get(i).y;
                drawValueText(canvas, set, value, centerX + labelRadius * (float) Math.cos(mid), centerY + labelRadius * (float) Math.sin(mid));
            }
            angle += sweep;
        }
        if (drawHole && transparentCircleRadius > holeRadius) {
            paint.setStyle(Paint.Style.STROKE);
            float outer = radius * transparentCircleRadius / 100f;
            paint.setStrokeWidth(outer - innerRadius);
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, (outer + innerRadius) / 2f, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (drawHole && Color.alpha(holeColor) > 0) {
            paint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
        }
        if (drawCenterText && centerText.length() > 0) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(dp(centerTextSize));
            textPaint.setColor(Color.BLACK);
            int width = (int) Math.max(1f, (innerRadius > 0f ? innerRadius : radius) * 1.6f);
            StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), textPaint, width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            canvas.save();
            canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
            layout.draw(canvas);
            canvas.restore();
        }
    }

    private RectF oval(float r) {
        return new RectF(centerX - r, centerY - r, centerX + r, centerY + r);
    }

    /** The slice under a touch point: its index as x. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null || data.dataSets.isEmpty()) return null;
        float distance = (float) Math.hypot(x - centerX, y - centerY);
        if (distance > radius || distance < innerRadius) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        DataSet<?> set = data.getSet(0);
        float total = total(set.entries);
        float end = 0f;
        for (int i = 0; i < set.entries.size(); i++) {
            end += total > 0f ? Math.abs(set.entries.get(i).y) / total * 360f : 0f;
            if (angle < end) return new Highlight(i, set.entries.get(i).y, 0);
        }
        return null;
    }

    @Override
    public Entry getEntryForHighlight(Highlight h) {
        if (data == null || data.dataSets.isEmpty()) return null;
        List<? extends Entry> entries = data.getSet(0).entries;
        int index = (int) h.x;
        return index >= 0 && index < entries.size() ? entries.get(index) : null;
    }
}
