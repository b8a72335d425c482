/*
 * RecyclerView adapter over a list of MealEntry that it holds without copying. onCreateViewHolder
 * inflates program_product_item into a DishViewHolder, and onBindViewHolder fills its two text
 * views from the entry at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.selrerio.app.android.R;

import app.meal.MealEntry;
import app.util.AppUtils;

/**
 * The dishes of one kind in a program meal: product title, then amount and kcal.
 */
public final class MealProductAdapter extends RecyclerView.Adapter<MealProductAdapter.DishViewHolder> {
    public final List<MealEntry> items;
    public final Context context;

    public MealProductAdapter(List<MealEntry> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public DishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DishViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.program_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DishViewHolder holder, int position) {
        MealEntry entry = items.get(position);
        holder.itemView.setTag(entry);
        holder.title.setText(entry.product.title);
        // Product kcal counts per 100 g, so 250 kcal and 150 g give 250 × 150 / 100 = 375; a
        // product with no kcal value shows 0.
        float kcal = entry.product.kcal == null ? 0f : entry.product.kcal * entry.amount / 100f;
        // Both numbers reach the AppUtils formatters as String.valueOf text, so the kcal arrives
        // as, for example, "375.0".
        holder.info.setText(AppUtils.formatGram(context, String.valueOf(entry.amount)) + "; "
                + AppUtils.formatKcal(context, String.valueOf(kcal)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A program_product_item: title and info line. */
    public static class DishViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView info;

        /**
         * Looks up the two text views once per holder, so binding does not search the row again.
         */
        public DishViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.programProductTitle);
            info = view.findViewById(R.id.programProductInfo);
        }
    }
}
