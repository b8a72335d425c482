package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Material's BaseTransientBottomBar: a dark bar at the bottom of a parent view. The
 * manager {@link j_2} shows one bar at a time; a bar leaves when its time is up (event 2), when
 * swiped sideways (event 0), when dismissed with {@link #b(int)} (e.g. 3) or when another bar
 * replaces it (event 4), and then tells its callbacks.
 */
public abstract class BaseTransientBottomBar {

    /** The view the bar is shown in. */
    final ViewGroup parent;
    /** The bar's view, holding the content. */
    public final FrameLayout c;
    /** The duration: -2 until dismissed, -1 short, 0 long, or else milliseconds. */
    public int e;
    /** The callbacks told of the dismissal; created on first use. */
    public List<a_2> l;
    /** The bar as the manager sees it: b() shows it, a(event) hides it. */
    public final j_2.b_2 n = new j_2.b_2() {
        @Override
        public void b() {
            show();
        }

        @Override
        public void a(int event) {
            hide(event);
        }
    };

    /** Hears the bar being dismissed. */
    public abstract static class a_2 {
        /** Called with the bar and the event (onDismissed). */
        public void a(Object transientBottomBar, int event) {
        }
    }

    protected BaseTransientBottomBar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentLayout) {
        this.parent = parent;
        float dp = context.getResources().getDisplayMetrics().density;
        c = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF323232);
        background.setCornerRadius(4 * dp);
        c.setBackground(background);
        c.setElevation(6 * dp);
        c.addView(content);
        TextView message = contentLayout.getMessageView();
        if (message != null) {
            message.setTextColor(0xDEFFFFFF);
        }
        c.setOnTouchListener(new View.OnTouchListener() {
            float downX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                float dx = event.getRawX() - downX;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        view.setTranslationX(dx);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(dx) > view.getWidth() / 2f) {
                            b(0);
                            return true;
                        }
                        view.setTranslationX(0);
                        return true;
                    default:
                        view.setTranslationX(0);
                        return true;
                }
            }
        });
    }

    /** The duration (getDuration). */
    public int i() {
        return e;
    }

    /** Dismisses the bar with the event (dispatchDismiss). */
    public void b(int event) {
        j_2.b().dismiss(n, event);
    }

    /** Puts the bar at the bottom of the parent and starts its time. */
    void show() {
        int margin = (int) (8 * c.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        params.setMargins(margin, margin, margin, margin);
        parent.addView(c, params);
        c.setAlpha(0f);
        c.animate().alpha(1f).setDuration(250);
        j_2.b().shown(n);
    }

    /** Takes the bar away and tells the manager and the callbacks. */
    void hide(int event) {
        c.animate().cancel();
        j_2.b().dismissed(n);
        if (l != null) {
            for (a_2 callback : new ArrayList<>(l)) {
                callback.a(this, event);
            }
        }
        parent.removeView(c);
    }
}
