package app.zenlarex;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import callbacks.Callback;
import callbacks.TaskScheduler;

public abstract class AbstractHistoryAdapter extends RecyclerView.Adapter<ZenlaRexViewHolder> implements TaskScheduler {

    public Callback callback;
    public Runnable onLoadStart;
    public Runnable onLoadFinish;
    public Context context;
    public ArrayList<?> items;
    public String date;
    public String systemDate;

    public AbstractHistoryAdapter(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void schedule(Runnable runnable) {
        // ZenlaRexAdapter runs this when a load starts. A later call replaces the stored
        // runnable rather than adding to it.
        this.onLoadStart = runnable;
    }

    @Override
    public void scheduleOnce(Runnable runnable) {
        // ZenlaRexAdapter runs this when a load finishes. It is also replaced by a later call.
        this.onLoadFinish = runnable;
    }

    public abstract void loadData();

    @Override
    public int getItemCount() {
        // Items must be non-null before the list binds, so subclasses set it in their constructor.
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow position, so they are not stable across inserts or removals.
        return position;
    }
}
