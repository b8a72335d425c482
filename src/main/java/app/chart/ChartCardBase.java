/*
 * Shared base for the calorie pie cards: it holds the chart, its context and the surrounding
 * views, and answers the chart's gesture callbacks. Only a single tap does anything, revealing the
 * card's layout and posting an update task; every other gesture is ignored. Subclasses register
 * themselves as the chart's gesture listener and supply getSummary.
 */
package app.chart;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.google.android.material.textview.MaterialTextView;

import chart.PostedUpdateTask;

public abstract class ChartCardBase implements OnChartGestureListener {
    public PieChart chart;
    public Context context;
    public LinearLayout layout;
    public MaterialTextView label;
    public ImageView icon;

    public ChartCardBase(PieChart chart, Context context, LinearLayout layout, MaterialTextView label, ImageView icon) {
        this.chart  = chart;
        this.context = context;
        this.layout = layout;
        this.label = label;
        this.icon = icon;
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // A fade-in runs only when the layout was GONE; a layout that is already visible or
        // INVISIBLE is simply made visible with no animation.
        if (layout.getVisibility() == View.GONE) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setInterpolator(new AccelerateInterpolator());
            alphaAnimation.setDuration(500);
            // Full view alpha is set first because the animation's alpha is applied on top of it;
            // a view left at alpha 0 would stay invisible through the 500 ms fade.
            layout.setAlpha(1.0f);
            layout.startAnimation(alphaAnimation);
        }
        layout.setVisibility(View.VISIBLE);
        // Posting puts the task on the layout's message queue, so it runs later on the UI thread,
        // after this tap callback has returned.
        layout.post(new PostedUpdateTask(this));
    }
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}
    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}
    @Override
    public void onChartLongPressed(MotionEvent me) {}
    @Override
    public void onChartDoubleTapped(MotionEvent me) {}
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}
    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {}
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {}

    /**
     * Text form of the values each card draws, built by each subclass from its own fields.
     */
    public abstract String getSummary();
}
