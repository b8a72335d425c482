/*
 * Shows the user's own product list for the selected date. newInstance puts the title into an
 * argument bundle and hands it to p0. onCreateView inflates the layout and caches the list and
 * progress bar. Z relies on those cached views: it points the list at selectedDate, registers two
 * ProductsRunnable tasks on the list adapter and then starts loading. The options menu uses the
 * same layout as the other product screens, with this screen's own entry switched off.
 */
package app.nutrition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import callbacks.TaskScheduler;
import app.datepicker.DatePickerFragment;
import com.selrerio.app.android.R;
import com.selrerio.app.android.view.page.myproducts.list.MyProductsListView;
import search.ProductSearchView;

public final class MyProductsFragment extends DatePickerFragment
{
    /**
     * Index given to the first ProductsRunnable; the second gets defaultIndex + 1, so the pair
     * uses 0 and 1.
     */
    public final static int defaultIndex = 0;

    public MyProductsListView productList;

    public ProgressBar progressBar;

    public MyProductsFragment()
    {
        super();
    }

    public static MyProductsFragment newInstance(String title)
    {
        MyProductsFragment fragment = new MyProductsFragment();

        Bundle args = new Bundle();
        args.putString("FRAGMENT_TITLE", title);

        fragment.p0(args);

        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        menu.clear();

        inflater.inflate(R.menu.menu_options_product, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Favourites and add-new-product each get a MyProductsMenuListener, with indices 0 and 1;
        // the my-products item is disabled on this screen.
        menu.findItem(R.id.action_favourites)
            .setOnMenuItemClickListener(new MyProductsMenuListener(this, 0));

        menu.findItem(R.id.action_my_products)
            .setEnabled(false);

        menu.findItem(R.id.action_add_new_product)
            .setOnMenuItemClickListener(new MyProductsMenuListener(this, 1));

        // The search view is built from the action bar's themed context, so it is attached only
        // when an action bar exists.
        f.a_2 actionBar = mainActivity.getSupportActionBar();

        if (actionBar != null) {
            menu.findItem(R.id.action_search).setActionView(new ProductSearchView(actionBar.getThemedContext()));
        }
    }

    @Override
    public boolean isCalendarEnabled() {
        return true;
    }

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        rootView = inflater.inflate(R.layout.fragment_my_products, container, false);

        productList = rootView.findViewById(R.id.myProductsListView);

        progressBar = rootView.findViewById(R.id.myProductsListViewProgressBar);

        r0(true);

        return rootView;
    }

    @Override
    public void Z()
    {
        super.Z();

        productList.setDate(selectedDate);

        // The cast requires the list's adapter to implement TaskScheduler, or a ClassCastException
        // is thrown here; productList must already be set by onCreateView.
        TaskScheduler taskScheduler = (TaskScheduler) productList.getAdapter();

        taskScheduler.schedule(new ProductsRunnable(this, defaultIndex));
        taskScheduler.scheduleOnce(new ProductsRunnable(this, defaultIndex + 1));

        productList.load();
    }
}
