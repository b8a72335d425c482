/*
 * Supplies rows for a spinner of feedback types, each showing the type's title and icon. The items
 * list starts empty and is filled by callers through the public field; a position indexes straight
 * into it for items, ids and views. Rows are recycled through a holder kept in each view's tag,
 * and drop-down rows reuse the same layout and binding as the selected row.
 */
package feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrerio.app.android.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class FeedbackAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<FeedbackType> items;

    public FeedbackAdapter(final Context context) {
        this.context = context;
        this.items   = new ArrayList<>();
    }

    public FeedbackType getItemAt(final int position) {
        // Typed form of getItem; an out-of-range position throws as the list does.
        return items.get(position);
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position serves as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final FeedbackType item = items.get(position);

        FeedbackViewHolder viewHolder;

        // A row is inflated only when no recycled view is passed in; storing the holder as the tag
        // lets later calls skip the view lookup.
        if (convertView == null) {
            viewHolder     = new FeedbackViewHolder();
            convertView    = LayoutInflater.from(context).inflate(R.layout.spinner_feedback, parent, false);
            viewHolder.label = convertView.findViewById(R.id.feedbackSpinnerSelectItem);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FeedbackViewHolder) convertView.getTag();
        }

        if (Arrays.asList(FeedbackType.values()).contains(item)) {
            viewHolder.label.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(item.iconResId, null), null, null, null);
        }
        // The title resource is set on every bind, so a recycled row never keeps an earlier title.
        viewHolder.label.setText(item.titleResId);

        return convertView;
    }

    @Override
    public View getDropDownView(final int position, final View convertView, final ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    public static class FeedbackViewHolder {
        public TextView label;
    }
}
