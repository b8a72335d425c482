/*
 * Toggles a floating action button from the direction of a view's vertical scroll, comparing each
 * new position with the previous one.
 */
package scroll;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hides a floating action button while its list scrolls down and shows it again when the list
 * scrolls up.
 */
public class FabScrollListener implements View.OnScrollChangeListener {
    public final FloatingActionButton fab;

    public FabScrollListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // A growing scrollY, such as 100 to 120, is a scroll down and takes the first branch;
        // equal values, as in a horizontal scroll, change nothing.
        if (scrollY > oldScrollY) {
            fab.i(null, true);
        } else if (scrollY < oldScrollY) {
            fab.o(null, true);
        }
    }
}
