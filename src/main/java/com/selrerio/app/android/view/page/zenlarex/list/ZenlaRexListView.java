/*
 * Lists one day's drinks in a vertical RecyclerView whose adapter does the loading. Callers set
 * the shown day and today's date on the adapter through this view and then call load. An onChanged
 * report from the adapter's callback reloads the list.
 */
package com.selrerio.app.android.view.page.zenlarex.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zenlarex.ZenlaRexAdapter;
import callbacks.Callback;

/**
 * The drinks of a day; it loads again when a drink is deleted.
 */
public class ZenlaRexListView extends RecyclerView implements Callback {
    /**
     * Public so callers can reach the adapter directly; it is made once in the constructor and
     * never replaced.
     */
    public final ZenlaRexAdapter adapter;

    public ZenlaRexListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical and not reversed, so the first drink sits at the top.
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new ZenlaRexAdapter(context, this);
        setAdapter(adapter);
    }

    /** Sets the day shown (yyyy-MM-dd). */
    public void setDate(String date) {
        // Only stores the value; nothing reloads until load or onChanged runs.
        adapter.date = date;
    }

    /** Sets today on this device (yyyy-MM-dd). */
    public void setSystemDate(String systemDate) {
        adapter.systemDate = systemDate;
    }

    /** Loads the day's drinks from the server. */
    public void load() {
        adapter.loadData();
    }

    @Override
    public void onChanged() {
        // The adapter was given this view as its Callback, so a change it reports reloads the day
        // with the date fields already set.
        load();
    }
}
