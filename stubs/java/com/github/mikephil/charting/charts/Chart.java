package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's Chart, the one base of the pie, bar and line charts: keeps the data,
 * the axes and the settings, draws the "no data" text and the description, animates, selects the
 * entry nearest to a tap and renders itself into a Bitmap. Subclasses draw their data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    public T data;
    public Description description = new Description();
    /**
     * The legend is held but never drawn here, unlike MPAndroidChart, which draws it by default.
     */
    public final Legend legend = new Legend();
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public String noDataText = "No chart data available.";
    public int noDataTextColor = Color.rgb(247, 189, 51);
    public boolean touchEnabled = true;
    public boolean dragEnabled = true;
    public boolean scaleXEnabled = true;
    public boolean scaleYEnabled = true;
    public boolean pinchZoom;
    public boolean highlightPerTapEnabled = true;
    public boolean drawGridBackground;
    /** Extra space around the plot in dp: left, top, right, bottom. */
    public float[] extraOffsets = new float[4];
    public OnChartValueSelectedListener selectionListener;
    public OnChartGestureListener gestureListener;
    public final ChartTouchListener touchListener;
    public Highlight highlighted;
    /** Animation progress of the x and y directions, 1 when still. */
    public float phaseX = 1f;
    public float phaseY = 1f;
    public ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The plot area in px, set before each draw. */
    public final RectF content = new RectF();
    /** The x span of the plot, set before each draw of an axis chart. */
    public float xLow, xHigh;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchListener = new ChartTouchListener(this);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data and the selection. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Drops the data sets but keeps the data object. */
    public void clearValues() {
        if (data != null) data.clearValues();
        invalidate();
    }

    /** Recomputes the data bounds and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    /** Marks the entry of h as selected (null clears it) without telling the listener. */
    public void highlightValue(Highlight h) {
        highlighted = h;
        invalidate();
    }

    /** Selects the entry of a tap, or clears the selection on a miss or a second tap, and tells the listener. */
    public void performHighlight(Highlight h) {
        if (h == null || h.equalTo(highlighted)) {
            highlighted = null;
            if (selectionListener != null) selectionListener.onNothingSelected();
        } else {
            highlighted = h;
            if (selectionListener != null) selectionListener.onValueSelected(getEntryForHighlight(h), h);
        }
        invalidate();
    }

    /** The entry nearest to a touch point in px, by its drawn position; null without data. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (data == null) return null;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.dataSets.size(); i++) {
            for (Entry e : data.getSet(i).entries) {
                // Every tap picks some entry, because no distance limit applies here;
                // MPAndroidChart ignores taps farther from every entry than its maximum highlight
                // distance.
                float distance = Math.abs(xToPx(e.x) - x) * 1000f + Math.abs(yToPx(e.y) - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.x, e.y, i);
                }
            }
        }
        return best;
    }

    /** The entry that h names. */
    public Entry getEntryForHighlight(Highlight h) {
        if (data == null || h.dataSetIndex >= data.dataSets.size()) return null;
        for (Entry e : data.getSet(h.dataSetIndex).entries) {
            if (e.x == h.x) return e;
        }
        return null;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(true, durationMillis, easing);
    }

    public void animateY(int durationMillis) {
        animate(false, durationMillis, null);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(false, durationMillis, easing);
    }

    /** Runs the x or y phase from 0 to 1 over the duration, redrawing on each step. */
    private void animate(final boolean x, int durationMillis, TimeInterpolator easing) {
        if (animator != null) animator.cancel();
        if (durationMillis <= 0) {
            phaseX = 1f;
            phaseY = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        // With no easing, the animator keeps ValueAnimator's default accelerate-decelerate curve,
        // whereas MPAndroidChart's animateY without an easing runs linearly.
        if (easing != null) animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (x) phaseX = phase; else phaseY = phase;
            invalidate();
        });
        animator.start();
    }

    /** Renders the chart as it is drawn now, on its background (white when it has none). */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = getBackground();
        if (background != null) background.draw(canvas); else canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return false;
        return touchListener.onTouch(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = dp(1);
        content.set(getPaddingLeft() + extraOffsets[0] * d, getPaddingTop() + extraOffsets[1] * d,
                getWidth() - getPaddingRight() - extraOffsets[2] * d, getHeight() - getPaddingBottom() - extraOffsets[3] * d);
        if (data == null || data.dataSets.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
        } else {
            drawData(canvas);
        }
        if (description.enabled && description.text != null && !description.text.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(description.textColor);
            paint.setTextSize(dp(description.textSize));
            paint.setTextAlign(description.position != null ? description.textAlign : Paint.Align.RIGHT);
            float px = description.position != null ? description.position[0] : getWidth() - getPaddingRight() - dp(4);
            float py = description.position != null ? description.position[1] : getHeight() - getPaddingBottom() - dp(4);
            canvas.drawText(description.text, px, py, paint);
        }
    }

    /** Draws the data into the canvas; content holds the area left for it. */
    protected abstract void drawData(Canvas canvas);

    /** dp to px. */
    public float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Lowest value of the left axis. */
    public float yMin() {
        return !Float.isNaN(axisLeft.axisMinimum) ? axisLeft.axisMinimum : data.yMin;
    }

    /** Highest value of the left axis, with its head room. */
    public float yMax() {
        float min = yMin();
        float max = !Float.isNaN(axisLeft.axisMaximum) ? axisLeft.axisMaximum
                : data.yMax + Math.abs(data.yMax - min) * axisLeft.spaceTop / 100f;
        return max > min ? max : min + 1f;
    }

    public float xToPx(float x) {
        return content.left + (x - xLow) / (xHigh - xLow) * content.width();
    }

    public float yToPx(float y) {
        float min = yMin();
        return content.bottom - (y - min) / (yMax() - min) * content.height();
    }

    /** For the bar and line charts: leaves room for the labels, then draws grid, labels and axis lines. */
    protected void drawAxes(Canvas canvas, float low, float high) {
        xLow = low;
        xHigh = high > low ? high : low + 1f;
        paint.setTextSize(dp(axisLeft.textSize));
        float textHeight = paint.getFontSpacing();
        float yMin = yMin(), yMax = yMax();
        int yCount = axisLeft.labelCount;
        // Only the left axis is drawn and scales the plot; axisRight is kept but never drawn,
        // while MPAndroidChart also draws the right axis, which is enabled by default.
        if (axisLeft.enabled) {
            float widest = 0f;
            for (int i = 0; i < yCount; i++) {
                // Labels sit at even fractions of the span from yMin to yMax; MPAndroidChart
                // rounds the label step to a significant value, so its labels fall on round
                // numbers.
                widest = Math.max(widest, paint.measureText(axisLeft.getFormattedLabel(yMin + i * (yMax - yMin) / (yCount - 1))));
            }
            content.left += widest + dp(8);
        }
        if (xAxis.enabled) {
            if (xAxis.position == XAxis.XAxisPosition.BOTTOM) content.bottom -= textHeight; else content.top += textHeight;
        }
        if (description.enabled && description.text != null && !description.text.isEmpty() && description.position == null) {
            content.bottom -= textHeight;
        }
        content.top += textHeight / 2f + dp(4);
        content.bottom -= textHeight / 2f + dp(4);
        content.right -= dp(12);
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        paint.setStrokeWidth(dp(0.5f));
        if (axisLeft.enabled) {
            for (int i = 0; i < yCount; i++) {
                float value = yMin + i * (yMax - yMin) / (yCount - 1);
                float py = yToPx(value);
                if (axisLeft.drawGridLines) drawGridLine(canvas, axisLeft, content.left, py, content.right, py);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axisLeft.textColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLeft.getFormattedLabel(value), content.left - dp(4), py + textHeight / 3f, paint);
            }
            if (axisLeft.drawZeroLine && yMin <= 0f && yMax >= 0f) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(null);
                paint.setColor(axisLeft.zeroLineColor);
                canvas.drawLine(content.left, yToPx(0f), content.right, yToPx(0f), paint);
            }
            if (axisLeft.drawAxisLine) drawAxisLine(canvas, axisLeft, content.left, content.top, content.left, content.bottom);
        }
        if (xAxis.enabled) {
            float step = xAxis.granularityEnabled ? Math.max(1f, xAxis.granularity) : 1f;
            float first = (float) Math.ceil(xLow) + 0f;
            int count = (int) Math.floor((xHigh - first) / step) + 1;
            step *= Math.max(1, (int) Math.ceil(count / (float) xAxis.labelCount));
            float labelY = xAxis.position == XAxis.XAxisPosition.BOTTOM ? content.bottom + textHeight : content.top - textHeight / 2f;
            for (float x = first; x <= xHigh; x += step) {
                float px = xToPx(x);
                if (xAxis.drawGridLines) drawGridLine(canvas, xAxis, px, content.top, px, content.bottom);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.textColor);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(xAxis.getFormattedLabel(x), px, labelY, paint);
            }
            float lineY = xAxis.position == XAxis.XAxisPosition.BOTTOM ? content.bottom : content.top;
            if (xAxis.drawAxisLine) drawAxisLine(canvas, xAxis, content.left, lineY, content.right, lineY);
        }
        paint.setPathEffect(null);
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.gridColor);
        paint.setStrokeWidth(dp(0.5f));
        paint.setPathEffect(axis.gridDashEffect);
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.axisLineColor);
        paint.setStrokeWidth(dp(axis.axisLineWidth));
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    /** Draws a value label of set centred at (x, y) in px. */
    protected void drawValueText(Canvas canvas, DataSet<?> set, float value, float x, float y) {
        if (Color.alpha(set.valueTextColor) == 0) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.valueTextColor);
        paint.setTextSize(dp(set.valueTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.formatValue(value), x, y, paint);
    }
}
