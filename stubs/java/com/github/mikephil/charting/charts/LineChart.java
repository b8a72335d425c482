package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart: draws each data set as a line through its points, scaled
 * to the axis range, with dots, value labels and the formatted axis labels; a tap selects the
 * nearest point.
 */
public class LineChart extends Chart<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float pad = data.xMin == data.xMax ? 0.5f : 0f;
        drawAxes(canvas, data.xMin - pad, data.xMax + pad);
        float yMin = yMin();
        for (int i = 0; i < data.dataSets.size(); i++) {
            LineDataSet set = (LineDataSet) data.getSet(i);
            List<Entry> entries = set.entries;
            int visible = (int) Math.ceil(entries.size() * phaseX);
            float[] xs = new float[visible];
            float[] ys = new float[visible];
            Path path = new Path();
            for (int k = 0; k < visible; k++) {
                Entry e = entries.get(k);
                xs[k] = xToPx(e.x);
                ys[k] = yToPx(yMin + (e.y - yMin) * phaseY);
                if (k == 0) {
                    path.moveTo(xs[k], ys[k]);
                } else if (set.mode == LineDataSet.Mode.STEPPED) {
                    path.lineTo(xs[k], ys[k - 1]);
                    path.lineTo(xs[k], ys[k]);
                } else if (set.mode == LineDataSet.Mode.LINEAR) {
                    path.lineTo(xs[k], ys[k]);
                } else {
                    // CUBIC_BEZIER and HORIZONTAL_BEZIER both take this shape here, with both
                    // control points at the midpoint x; MPAndroidChart builds CUBIC_BEZIER control
                    // points from the neighbouring points and the set's cubic intensity instead.
                    float midX = (xs[k - 1] + xs[k]) / 2f;
                    path.cubicTo(midX, ys[k - 1], midX, ys[k], xs[k], ys[k]);
                }
            }
            if (visible == 0) continue;
            if (set.drawFilled) {
                Path fill = new Path(path);
                fill.lineTo(xs[visible - 1], content.bottom);
                fill.lineTo(xs[0], content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(0));
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(set.lineWidth));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            float radius = dp(set.circleRadius);
            for (int k = 0; k < visible; k++) {
                paint.setColor(set.circleColor);
                canvas.drawCircle(xs[k], ys[k], radius, paint);
                if (set.drawCircleHole) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(xs[k], ys[k], radius / 2f, paint);
                }
                drawValueText(canvas, set, entries.get(k).y, xs[k], ys[k] - radius - dp(3));
            }
        }
        Entry selected = highlighted != null ? getEntryForHighlight(highlighted) : null;
        if (selected != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(255, 187, 115));
            paint.setStrokeWidth(dp(1f));
            float x = xToPx(selected.x), y = yToPx(selected.y);
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
    }
}
