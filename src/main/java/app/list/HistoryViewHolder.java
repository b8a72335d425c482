/*
 * Looks up the four views of one history row once, when the holder is built, so binding code can
 * reuse them without searching the layout again.
 */
package app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.R;

/**
 * A history_list row: the row itself (its tag holds the row's item), a title, an info line and an
 * icon.
 */
public class HistoryViewHolder extends RecyclerView.ViewHolder {
    public View root;
    public TextView nameView;
    public TextView nutritionView;
    public ImageView mealIcon;

    public HistoryViewHolder(View view) {
        super(view);
        // Each lookup gives null if the inflated view lacks that id, so the holder must wrap a row
        // of the matching layout.
        root = view.findViewById(R.id.historyElement);
        nameView = view.findViewById(R.id.historyElementTitle);
        nutritionView = view.findViewById(R.id.historyElementInfo);
        mealIcon = view.findViewById(R.id.historyElementIcon);
    }
}
