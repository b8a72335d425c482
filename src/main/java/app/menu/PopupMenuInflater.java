package app.menu;

import android.content.Context;
import android.view.MenuInflater;

/**
 * Inflates a menu resource into a popup menu's menu.
 */
public final class PopupMenuInflater extends MenuInflater {
    public PopupMenuInflater(Context context) {
        super(context);
    }
}
