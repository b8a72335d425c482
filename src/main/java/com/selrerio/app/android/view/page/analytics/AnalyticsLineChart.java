/*
 * Line chart that can build a watermark bitmap for a saved picture. getOverlayBitmap renders the
 * login logo into a square a third of the picture's shorter side. It then copies that square at
 * alpha 64 of 255 into a second bitmap, which it returns.
 */
package com.selrerio.app.android.view.page.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.selrerio.app.android.R;

/**
 * The analytics line chart. A saved picture of it carries the app logo as a faint watermark.
 */
public class AnalyticsLineChart extends LineChart {

    public AnalyticsLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The watermark for a chart picture of width x height: the logo, a third of the shorter side,
     * at a quarter opacity; null when the picture is empty.
     */
    public Bitmap getOverlayBitmap(int width, int height) {
        // For example, 900×600 gives side 200; integer division makes side 0 whenever the shorter
        // side is below 3 pixels, and then null is returned.
        int side = Math.min(width, height) / 3;
        Drawable logo = getContext().getDrawable(R.drawable.ic_login_logo);
        if (side <= 0 || logo == null) {
            return null;
        }
        Bitmap logoBitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        logo.setBounds(0, 0, side, side);
        logo.draw(new Canvas(logoBitmap));
        Bitmap overlay = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // 64 of 255 is about a quarter opacity; drawing through this paint bakes it into the
        // returned bitmap.
        paint.setAlpha(64);
        new Canvas(overlay).drawBitmap(logoBitmap, 0, 0, paint);
        return overlay;
    }
}
