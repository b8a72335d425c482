package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

/** Stand-in for the AppCompat PopupMenu: the same popup as {@link q0_2}. */
public class PopupMenu extends q0_2 {

    /**
     * The popup is built in q0_2's constructor around a framework android.widget.PopupMenu, not
     * AppCompat's own menu classes.
     */
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }

    /** Returns the menu shown. */
    public Menu getMenu() {
        return b;
    }

    /** Returns an inflater for the menu. */
    public MenuInflater getMenuInflater() {
        return popup.getMenuInflater();
    }

    /** Sets who is told when an item is chosen. */
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        d = listener;
    }

    /** Shows the popup. */
    public void show() {
        c.f();
    }

    /** Told when a popup menu item is chosen. */
    public interface OnMenuItemClickListener extends q0_2.a_2 {
    }
}
