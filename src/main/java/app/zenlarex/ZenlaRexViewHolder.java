/*
 * Row holder for the history list that looks up the row's layout, volume text and time text once,
 * when the holder is created. ZenlaRexAdapter then fills those views on each bind without
 * searching the row again.
 */
package app.zenlarex;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.app.android.R;

public class ZenlaRexViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout elementLayout;
    public TextView volumeText;
    public TextView timeText;

    public ZenlaRexViewHolder(View view) {
        super(view);
        this.elementLayout = view.findViewById(R.id.historyZenlaRexElement);
        this.volumeText = view.findViewById(R.id.zenlaRexItemVolume);
        this.timeText = view.findViewById(R.id.zenlaRexItemTime);
    }
}
