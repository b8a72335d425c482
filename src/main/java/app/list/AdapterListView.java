/*
 * A RecyclerView fixed to a vertical linear layout. It passes the shown day, today and load
 * requests through to its SimpleListAdapter. As a Callback, it reloads whenever onChanged fires,
 * so the adapter's rows follow the server's data.
 */
package app.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.Callback;

/**
 * A vertical list whose adapter loads its rows from the server for a day; it loads again when the
 * adapter says the data changed.
 */
public class AdapterListView extends RecyclerView implements Callback {

    public AdapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    /** The list's adapter. */
    public SimpleListAdapter listAdapter() {
        // This casts the attached adapter, so every method below throws ClassCastException if
        // another adapter type is set. If no adapter is set yet, they throw NullPointerException.
        return (SimpleListAdapter) getAdapter();
    }

    /** Sets the day the list shows (yyyy-MM-dd). */
    public void setDate(String date) {
        // This writes straight into the adapter, so nothing reloads until load() or onChanged
        // runs.
        listAdapter().date = date;
    }

    /** Sets today on this device (yyyy-MM-dd). */
    public void setSystemDate(String systemDate) {
        listAdapter().systemDate = systemDate;
    }

    /** Loads the rows from the server. */
    public void load() {
        listAdapter().loadData();
    }

    /** Told to follow this list's scrolling, e.g. to hide a button. */
    public void addScrollListener(View.OnScrollChangeListener listener) {
        setOnScrollChangeListener(listener);
    }

    @Override
    public void onChanged() {
        // Reloading through load() means a change signal always refetches with the adapter's
        // current date and systemDate.
        load();
    }
}
