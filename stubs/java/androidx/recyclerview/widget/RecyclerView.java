package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RecyclerView: a scrolling list that makes one view holder per adapter item, binds
 * each item into it and lays the item views out in a row or column as its layout manager says
 * (a column when none is set). It binds again whenever the adapter reports a change.
 */
public class RecyclerView extends FrameLayout {

    /** Items in a row. */
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    /** Items in a column. */
    public static final int VERTICAL = LinearLayout.VERTICAL;

    /** The adapter, or null. */
    public Adapter<?> adapter;
    /** The layout manager, or null for a column. */
    public LayoutManager layoutManager;
    /** The scrolling view that holds {@link #items}. */
    public FrameLayout scroller;
    /** The item views, in adapter order. */
    public LinearLayout items;
    /** The view holders, one per item. */
    public final List<ViewHolder> holders = new ArrayList<>();
    /** Binds again when the adapter reports a change. */
    public final Runnable observer = new Runnable() {
        @Override
        public void run() {
            bindItems();
        }
    };

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arrange();
    }

    /** Sets the adapter and binds its items. */
    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.c.unregisterObserver(observer);
        }
        this.adapter = adapter;
        holders.clear();
        items.removeAllViews();
        if (adapter != null) {
            adapter.c.registerObserver(observer);
        }
        bindItems();
    }

    /** Returns the adapter, or null. */
    public Adapter<?> getAdapter() {
        return adapter;
    }

    /** Sets the layout manager, which says whether items run in a row or a column. */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        holders.clear();
        arrange();
        bindItems();
    }

    /** Builds the scrolling view for the layout manager's orientation. */
    public void arrange() {
        removeAllViews();
        // With no layout manager the items still show, in a column. AndroidX's RecyclerView lays
        // out nothing until one is set.
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).orientation == HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        items = new LinearLayout(getContext());
        items.setOrientation(horizontal ? HORIZONTAL : VERTICAL);
        scroller.addView(items, horizontal
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Makes a view holder for each item (keeping those whose view type still fits) and binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void bindItems() {
        // Every item is made and bound at once, and a holder is reused only for the same position.
        // AndroidX binds only the items in view and recycles holders as they scroll out.
        Adapter a = adapter;
        int count = a == null ? 0 : a.getItemCount();
        for (int i = 0; i < count; i++) {
            int type = a.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                holder = a.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) {
                    holders.set(i, holder);
                } else {
                    holders.add(holder);
                }
            }
            holder.position = i;
            a.onBindViewHolder(holder, i);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
        }
        boolean reverse = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).reverseLayout;
        items.removeAllViews();
        for (ViewHolder holder : holders) {
            // A view that already has a parent is moved here. AndroidX throws
            // IllegalStateException when a new holder's view comes back attached.
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            items.addView(holder.itemView, reverse ? 0 : -1);
        }
    }

    /** Holds the view of one item. */
    public abstract static class ViewHolder {

        /** The item's view. */
        public final View itemView;
        /** The view type it was made for. */
        public int viewType;
        /** The position of the item it is bound to. */
        public int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Makes and binds the item views of a list. */
    public abstract static class Adapter<VH extends ViewHolder> {

        /** Tells the lists showing this adapter of changes (the AdapterDataObservable). */
        public final AdapterDataObservable c = new AdapterDataObservable();

        /** Makes a view holder for an item of the given view type. */
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        /** Shows the item at the position in the holder's view. */
        public abstract void onBindViewHolder(VH holder, int position);

        /** Returns the number of items. */
        public abstract int getItemCount();

        /** Returns the view type of the item at the position. */
        public int getItemViewType(int position) {
            return 0;
        }

        /** Returns the id of the item at the position, -1 for none. */
        public long getItemId(int position) {
            return -1;
        }

        /** Tells the lists that the items changed. */
        public final void notifyDataSetChanged() {
            c.b();
        }
    }

    /** The lists showing an adapter, told when its items change. */
    public static class AdapterDataObservable extends Observable<Runnable> {

        /** Tells every list that the items changed (notifyChanged). */
        public void b() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).run();
            }
        }
    }

    /** Says how the items are laid out. */
    public abstract static class LayoutManager {
    }
}
