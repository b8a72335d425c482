/*
 * Resets the toolbar's scroll flags for the search state. The flags are cleared while search is
 * expanded. They are restored only when search is closed and the current fragment is a
 * DatePickerFragment with its calendar enabled.
 */
package appbar;

import com.google.android.material.appbar.AppBarLayout;
import com.selrerio.app.android.MainActivity;

import app.datepicker.DatePickerFragment;

/**
 * Expands the app bar for search: while the search view is open the toolbar stays pinned on
 * screen; once it closes the toolbar scrolls again with the screen if the screen allows it.
 */
public final class ToolbarExpandTask implements Runnable {
    public final MainActivity activity;
    public final boolean expanded;

    public ToolbarExpandTask(MainActivity activity, boolean expanded) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    public void run() {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) activity.toolbar.getLayoutParams();
        boolean canScroll = activity.currentFragment instanceof DatePickerFragment
                && ((DatePickerFragment) activity.currentFragment).isCalendarEnabled();
        // scroll | enterAlways | snap, as showFragment sets it
        params.a = !expanded && canScroll ? 21 : 0;
        // Reset to 0 so a toolbar that was partly scrolled away shows in full before the new flags
        // apply.
        activity.toolbar.setTranslationY(0);
        // Setting the params again is what makes the layout take the changed flags.
        activity.toolbar.setLayoutParams(params);
    }
}
