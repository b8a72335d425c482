package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's BarChart: draws each entry as a rectangle from zero to its value,
 * coloured by its data set, with value labels and the axes; a tap selects the nearest bar.
 */
public class BarChart extends Chart<BarData> {
    public boolean drawBarShadow;
    public boolean drawValueAboveBar = true;
    /** Value labels are drawn only while there are at most this many entries. */
    public int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawAxes(canvas, data.xMin - 0.5f, data.xMax + 0.5f);
        float base = Math.max(yMin(), Math.min(0f, yMax()));
        float basePx = yToPx(base);
        // Labels show up to and including maxVisibleValueCount entries with no zoom factor;
        // MPAndroidChart shows them only while the entry count is below maxVisibleValueCount times
        // the current x scale.
        boolean drawValues = data.getEntryCount() <= maxVisibleValueCount;
        for (int i = 0; i < data.dataSets.size(); i++) {
            DataSet<?> set = data.getSet(i);
            for (int j = 0; j < set.entries.size(); j++) {
                Entry e = set.entries.get(j);
                float left = xToPx(e.x - data.barWidth / 2f);
                float right = xToPx(e.x + data.barWidth / 2f);
                float top = yToPx(base + (e.y - base) * phaseY);
                paint.setStyle(Paint.Style.FILL);
                if (drawBarShadow && set instanceof BarDataSet) {
                    paint.setColor(((BarDataSet) set).barShadowColor);
                    canvas.drawRect(left, content.top, right, content.bottom, paint);
                }
                paint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(top, basePx), right, Math.max(top, basePx), paint);
                if (highlighted != null && highlighted.dataSetIndex == i && highlighted.x == e.x) {
                    paint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(left, Math.min(top, basePx), right, Math.max(top, basePx), paint);
                }
                if (drawValues) {
                    float y = drawValueAboveBar ? Math.min(top, basePx) - dp(3) : Math.min(top, basePx) + dp(set.valueTextSize) + dp(2);
                    drawValueText(canvas, set, e.y, (left + right) / 2f, y);
                }
            }
        }
    }
}
