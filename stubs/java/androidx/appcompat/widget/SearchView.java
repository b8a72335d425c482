/*
 * AppCompat's SearchView is a LinearLayout of its own, not a subclass of the framework SearchView
 * as here.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for the AppCompat SearchView: the framework SearchView. */
public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The suggestion listener under both of its names: a = onSuggestionSelect, b = onSuggestionClick. */
    public interface OnSuggestionListener extends android.widget.SearchView.OnSuggestionListener {
        default boolean a(int position) {
            return false;
        }

        default boolean b(int position) {
            return false;
        }

        @Override
        default boolean onSuggestionSelect(int position) {
            return a(position);
        }

        @Override
        default boolean onSuggestionClick(int position) {
            return b(position);
        }
    }
}
