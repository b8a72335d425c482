/*
 * Fragment listing favourite products for the selected date, with newInstance storing the title
 * under FRAGMENT_TITLE. onCreateView inflates the list and progress bar and turns on the options
 * menu. onPrepareOptionsMenu wires that menu to FavouritesMenuListener modes and a
 * ProductSearchView. onViewCreated passes the date to the list, schedules FavouritesRunnable steps
 * on its adapter and starts loading.
 */
package app.nutrition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selrerio.app.android.R;
import com.selrerio.app.android.view.page.favouriteproducts.list.FavouriteProductsListView;

import callbacks.TaskScheduler;
import app.datepicker.DatePickerFragment;
import search.ProductSearchView;

public final class FavouriteProductsFragment extends DatePickerFragment {

    public final static int DEFAULT_INDEX = 0;
    public FavouriteProductsListView listView;
    public ProgressBar progressBar;
    public static FavouriteProductsFragment newInstance(String title) {
        FavouriteProductsFragment favouriteProductsFragment = new FavouriteProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FRAGMENT_TITLE", title);
        favouriteProductsFragment.setArguments(bundle);
        return favouriteProductsFragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Cleared first, so only this fragment's menu items remain.
        menu.clear();
        menuInflater.inflate(R.menu.menu_options_product, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favourite_products, container, false);
        listView = rootView.findViewById(R.id.favouriteProductsListView);
        progressBar = rootView.findViewById(R.id.favouriteProductsListViewProgressBar);
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The favourites item is disabled on the favourites screen itself.
        menu.findItem(R.id.action_favourites).setEnabled(false);
        menu.findItem(R.id.action_my_products).setOnMenuItemClickListener(new FavouritesMenuListener(this, 0));
        menu.findItem(R.id.action_add_new_product).setOnMenuItemClickListener(new FavouritesMenuListener(this, 1));
        f.a_2 actionBar = mainActivity.getSupportActionBar();
        if (actionBar != null) {
            // The search view is set only when an action bar exists, and it uses the bar's themed
            // context.
            menu.findItem(R.id.action_search).setActionView(new ProductSearchView(actionBar.getThemedContext()));
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        // The date is set before load is called.
        listView.setDate(selectedDate);
        TaskScheduler taskScheduler = (TaskScheduler) listView.getAdapter();
        // Mode 0 shows loading, while mode 1 hides the progress bar, shows the list and hides
        // loading. The adapter must be a TaskScheduler, or the cast throws ClassCastException.
        taskScheduler.schedule(new FavouritesRunnable(this, 0));
        taskScheduler.scheduleOnce(new FavouritesRunnable(this, 1));
        listView.load();
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }
}
