/*
 * Subclasses implement loadData and fill items, and the row count and ids come straight from that
 * list. The two scheduler methods only store their runnables for subclasses to run.
 */
package app.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.Callback;
import callbacks.TaskScheduler;

/**
 * Base of the list adapters that load their rows from the server: it keeps the rows, the dates
 * the list shows, the list that owns it (told when the data changed on the server) and the
 * runnables to run when a load starts (schedule) and ends (scheduleOnce).
 */
public abstract class SimpleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TaskScheduler {
    public Context context;
    public Callback owner;
    /**
     * This is a raw list shared with subclasses. Its size is the row count, so an empty list shows
     * no rows.
     */
    public ArrayList items = new ArrayList();
    /** The day shown (yyyy-MM-dd). */
    public String date;
    /** Today on this device (yyyy-MM-dd). */
    public String systemDate;
    public Runnable startAction;
    public Runnable finishAction;

    public SimpleListAdapter(Context context, Callback owner) {
        this.context = context;
        this.owner = owner;
    }

    @Override
    public void schedule(Runnable runnable) {
        // Each call replaces the stored runnable, so only the latest start action is kept.
        startAction = runnable;
    }

    @Override
    public void scheduleOnce(Runnable runnable) {
        // As with schedule, a later call overwrites the earlier finish action.
        finishAction = runnable;
    }

    /** Loads the rows from the server. */
    public abstract void loadData();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an item's id changes when rows are inserted or
        // moved above it.
        return position;
    }
}
