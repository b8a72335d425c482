/*
 * Backs a spinner of meal types. setItems fills the rows, and bind draws each row as a TextView
 * with the type's icon and name. isEnabled decides from allEnabled and availableTypes which rows
 * can be picked and which are drawn greyed. The same bind serves both the closed spinner and its
 * drop-down, so both look alike.
 */
package app.meal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrerio.app.android.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.MealUtil;

/**
 * Spinner rows of meal types, each with its icon and name. Unless allEnabled, only the types in
 * availableTypes can be picked.
 */
public final class MealTypeAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<MealType> items = new ArrayList<>();
    /**
     * This starts empty, so when allEnabled is set to false without filling it, every row depends
     * on MealUtil.contains with an empty array.
     */
    public MealType[] availableTypes = new MealType[0];
    public boolean allEnabled = true;

    public MealTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * This replaces the whole list and tells the spinner to redraw; positions then follow the
     * order of the given array.
     */
    public void setItems(MealType[] types) {
        items.clear();
        items.addAll(Arrays.asList(types));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // This must be false whenever some rows should be disabled, because a list may skip
        // calling isEnabled when it returns true.
        return allEnabled;
    }

    @Override
    public boolean isEnabled(int position) {
        // When allEnabled is true, MealUtil.contains is never called, so availableTypes is then
        // ignored.
        return allEnabled || MealUtil.contains(availableTypes, items.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent);
    }

    /** Fills a row with the type's icon and name, greyed when it can't be picked. */
    public View bind(int position, View convertView, ViewGroup parent) {
        // A given convertView is reused and must be a TextView, or the cast throws. Without one,
        // spinner_typemeal is inflated without being attached to parent.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.spinner_typemeal, parent, false));
        MealType type = items.get(position);
        view.setText(type.nameRes);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(type.iconRes, 0, 0, 0);
        // Disabling the view greys the rows that isEnabled rejects, in both the closed spinner and
        // the drop-down.
        view.setEnabled(isEnabled(position));
        return view;
    }
}
