/*
 * Sets up a product search field whose suggestions come from a product suggestion adapter and
 * appear after three typed characters. Clicking a suggestion opens an add-product screen for that
 * product. The constructor installs the adapter first, then a local listener that reads the
 * clicked row back from the adapter's cursor and hands a new fragment to the hosting activity.
 */
package search;

import app.nutrition.AddProductFragment;
import app.model.Product;

import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.SearchView;

import com.selrerio.app.android.MainActivity;
import com.selrerio.app.android.R;

import adapter.BaseCursorAdapter;

public final class ProductSearchView extends BaseSearchView {
    public ProductSearchView(final Context context) {
        super(context);

        setSuggestionsAdapter(new ProductSuggestionAdapter(context));
        setQueryHint(getResources().getString(R.string.search_product_title));
        setThreshold(3);

        // Opens the add-product screen for the clicked suggestion
        class SuggestionListener implements SearchView.OnSuggestionListener {
            /**
             * Filled in right after the listener is created; the click handler relies on it being
             * set.
             */
            public MainActivity activity;

            @Override
            public boolean a(final int position) {
                return true;
            }

            @Override
            public boolean b(final int position) {
                final BaseCursorAdapter adapter = getSuggestionsAdapter();
                // The item at this position is treated as a cursor row and decoded with the column
                // layout the suggestion adapter defines.
                final Cursor cursor             = (Cursor) adapter.getItem(position);

                final Product product           = ProductSuggestionAdapter.productFromCursor(cursor);

                // The screen title comes from resources and the decoded product is passed along
                // with it.
                final AddProductFragment fragment = AddProductFragment.newInstance(getResources().getString(R.string.add_product_title), product);
                activity.showFragment(fragment);

                return true;
            }
        }

        final SuggestionListener onSuggestionListener = new SuggestionListener();

        // The found activity is cast, so this view must sit inside a MainActivity or construction
        // throws.
        onSuggestionListener.activity = (MainActivity) findActivity(context);
        setOnSuggestionListener(onSuggestionListener);
    }
}
