/*
 * A SearchView that forwards each text change of at least threshold characters to its suggestion
 * adapter, but only when that adapter is a QueryListener; submitting is left to SearchView.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.appcompat.widget.SearchView;

import adapter.BaseCursorAdapter;
import callbacks.QueryListener;

/**
 * The toolbar's search field: once the text is threshold characters or longer, it hands the text to
 * its suggestion adapter, which looks it up.
 */
public class BaseSearchView extends SearchView {
    /**
     * The default is 1, so clearing the field (length 0) sends nothing; with 3, "ab" is skipped
     * and "abc" is sent.
     */
    public int threshold = 1;

    public BaseSearchView(Context context) {
        super(context);
        setOnQueryTextListener(new OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves the submit to SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                if (text.length() >= threshold && getSuggestionsAdapter() instanceof QueryListener) {
                    ((QueryListener) getSuggestionsAdapter()).onQuery(text);
                }
                // true even when nothing was sent, so every change counts as handled by this
                // listener.
                return true;
            }
        });
    }

    /** The shortest text looked up. */
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public BaseCursorAdapter getSuggestionsAdapter() {
        // The adapter must be a BaseCursorAdapter or this cast throws; a null adapter passes
        // through as null, and the instanceof test above then skips the query.
        return (BaseCursorAdapter) super.getSuggestionsAdapter();
    }

    /** The activity behind context. */
    public static Activity findActivity(Context context) {
        // Unwraps until it reaches an Activity or a context that is not a wrapper; that context is
        // cast, so the argument must lead to an Activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
