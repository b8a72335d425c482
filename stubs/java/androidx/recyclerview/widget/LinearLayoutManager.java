package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for LinearLayoutManager: items in one row or one column. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** {@link RecyclerView#HORIZONTAL} or {@link RecyclerView#VERTICAL}. */
    public final int orientation;
    /** Whether the items run from the end. */
    public final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any orientation is kept, while AndroidX throws IllegalArgumentException for others.
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }
}
