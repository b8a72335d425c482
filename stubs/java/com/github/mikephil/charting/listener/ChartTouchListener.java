package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.Chart;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener: reads the touches on a chart, tells its gesture
 * listener and selects the entry nearest to a tap.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener {
    /** The gestures a chart reports. */
    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    public final Chart<?> chart;
    public final GestureDetector detector;
    public ChartGesture lastGesture = ChartGesture.NONE;

    public ChartTouchListener(Chart<?> chart) {
        this.chart = chart;
        this.detector = new GestureDetector(chart.getContext(), this);
    }

    /** Feeds one touch event through the gesture detector, framed by gesture start and end. */
    public boolean onTouch(MotionEvent event) {
        // Taps, long presses and flings only: the chart is never dragged or zoomed, so DRAG, the
        // zoom gestures, onChartScale and onChartTranslate never occur, unlike MPAndroidChart's
        // bar-line listener.
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (listener != null) listener.onChartGestureStart(event, lastGesture);
        }
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener != null) {
            listener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartSingleTapped(e);
        if (chart.isHighlightPerTapEnabled()) {
            chart.performHighlight(chart.getHighlightByTouchPoint(e.getX(), e.getY()));
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only tells the listener; MPAndroidChart's bar-line charts also zoom in here when
        // double-tap zoom is on.
        lastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = chart.getOnChartGestureListener();
        if (listener != null) listener.onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }
}
