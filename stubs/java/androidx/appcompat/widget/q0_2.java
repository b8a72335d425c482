package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/** Stand-in for the AppCompat PopupMenu under its shrunk name: a framework popup menu at a view. */
public class q0_2 {

    /** The framework popup menu. */
    public final android.widget.PopupMenu popup;
    /** The menu shown (mMenu). */
    public final Menu b;
    /** Shows the popup (mPopup, the MenuPopupHelper). */
    public final b_2 c = new b_2();
    /** Told when an item is chosen (mMenuItemClickListener). */
    public a_2 d;

    public q0_2(Context context, View anchor) {
        popup = new android.widget.PopupMenu(context, anchor);
        b = popup.getMenu();
        popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return d != null && d.onMenuItemClick(item);
            }
        });
    }

    /** Told when a popup menu item is chosen (OnMenuItemClickListener). */
    public interface a_2 {

        /** An item was chosen; true if handled. */
        boolean onMenuItemClick(MenuItem item);
    }

    /** Shows the popup at its anchor (MenuPopupHelper). */
    public class b_2 {

        /** Shows the popup; true if it could (tryShow). */
        public boolean f() {
            // Always returns true, unlike MenuPopupHelper.tryShow, which returns false when it has
            // no anchor view to show at.
            popup.show();
            return true;
        }
    }
}
