/*
 * Drawers open and close at once by visibility, with no sliding, scrim, edge swipe or
 * touch-outside closing as in DrawerLayout.
 */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Stand-in for DrawerLayout: a FrameLayout whose first child is the content and whose children
 * with android:layout_gravity="start" or "end" are drawers, hidden until opened over the content.
 */
public class DrawerLayout extends FrameLayout {

    /** The listeners told when a drawer opens or closes; null until the first is added. */
    public List<DrawerListener> v;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides each drawer as it is added: drawers start closed. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (drawerSide(child) != 0) {
            child.setVisibility(GONE);
        }
    }

    /** Returns the absolute side (LEFT or RIGHT) of a drawer child, 0 for content. */
    public int drawerSide(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK
                & (Gravity.LEFT | Gravity.RIGHT);
    }

    /** Returns the drawer on the given side (START, END, LEFT or RIGHT), or null. */
    public View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childSide = drawerSide(child);
            if (childSide != 0 && childSide == side) {
                return child;
            }
        }
        return null;
    }

    /** Says whether the drawer on the given side is open (isDrawerOpen). */
    public boolean n(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer.getVisibility() == VISIBLE;
    }

    /** Closes the drawer on the given side (closeDrawer). */
    public void b(int gravity) {
        View drawer = findDrawer(gravity);
        // A missing drawer is ignored here, while DrawerLayout's closeDrawer throws
        // IllegalArgumentException.
        if (drawer == null || drawer.getVisibility() != VISIBLE) {
            return;
        }
        drawer.setVisibility(GONE);
        if (v != null) {
            for (DrawerListener listener : v.toArray(new DrawerListener[0])) {
                // Listeners get one slide call at 0 (or 1 when opening) instead of the stream of
                // offsets a dragged or animated drawer gives.
                listener.onDrawerSlide(drawer, 0f);
                listener.onDrawerClosed(drawer);
            }
        }
    }

    /** Opens the drawer on the given side over the content (openDrawer). */
    public void s(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + Gravity.toString(gravity));
        }
        if (drawer.getVisibility() == VISIBLE) {
            return;
        }
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        if (v != null) {
            for (DrawerListener listener : v.toArray(new DrawerListener[0])) {
                listener.onDrawerSlide(drawer, 1f);
                listener.onDrawerOpened(drawer);
            }
        }
    }

    /** Told how far a drawer is open and when it has opened or closed (DrawerListener). */
    public interface DrawerListener {

        /** The drawer is the given part (0 to 1) open. */
        void onDrawerSlide(View drawerView, float slideOffset);

        /** The drawer has opened. */
        void onDrawerOpened(View drawerView);

        /** The drawer has closed. */
        void onDrawerClosed(View drawerView);
    }
}
