package com.google.android.material.navigation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrerio.app.android.R;

/**
 * Stand-in for Material's NavigationView: a FrameLayout listing header views and then one row per
 * visible item of its menu (app:menu, app:headerLayout). A click on a row hands the item to the
 * selection listener.
 */
public class NavigationView extends FrameLayout {

    /** Hears a click on a menu item. */
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    /** The menu shown. */
    final Menu menu;
    /** Holds the header views. */
    final LinearLayout headers;
    /** Holds the item rows. */
    final LinearLayout rows;
    OnNavigationItemSelectedListener listener;
    /** Tint of the item icons; null keeps their own colors. */
    ColorStateList iconTint;
    /** Builds the rows anew from the menu. */
    final Runnable refresh = this::buildRows;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.obtainStyledAttributes(
                new int[] {android.R.attr.colorBackground, android.R.attr.textColorSecondary});
        if (getBackground() == null) {
            setBackgroundColor(theme.getColor(0, 0xFFFFFFFF));
        }
        iconTint = theme.getColorStateList(1);
        theme.recycle();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.VERTICAL);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        column.addView(headers);
        column.addView(rows);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(column);
        addView(scroll);
        menu = new PopupMenu(context, this).getMenu();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NavigationView);
        int menuRes = a.getResourceId(R.styleable.NavigationView_menu, 0);
        int headerRes = a.getResourceId(R.styleable.NavigationView_headerLayout, 0);
        a.recycle();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        if (headerRes != 0) {
            c(headerRes);
        }
        buildRows();
    }

    /** Inflates a layout and adds it below the other headers (inflateHeaderView). */
    public View c(int layoutRes) {
        View header = LayoutInflater.from(getContext()).inflate(layoutRes, headers, false);
        headers.addView(header);
        return header;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Sets the icon tint; null shows the icons in their own colors. */
    public void setItemIconTintList(ColorStateList tint) {
        iconTint = tint;
        buildRows();
    }

    /** Returns the menu; the rows are rebuilt once the caller's changes to it are done. */
    public Menu getMenu() {
        removeCallbacks(refresh);
        post(refresh);
        return menu;
    }

    /** Lists the visible items, a submenu's items under its title. */
    void buildRows() {
        rows.removeAllViews();
        addRows(menu);
    }

    /** Adds a row for each visible item of the menu. */
    void addRows(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            if (item.hasSubMenu()) {
                TextView title = row(item.getTitle(), null, 14);
                title.setAlpha(0.6f);
                rows.addView(title);
                addRows(item.getSubMenu());
                continue;
            }
            TextView row = row(item.getTitle(), item.getIcon(), 16);
            row.setId(item.getItemId());
            row.setEnabled(item.isEnabled());
            if (item.isChecked()) {
                row.setBackgroundColor(0x1F000000);
            }
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                    item.setChecked(true);
                    buildRows();
                }
            });
            rows.addView(row);
        }
    }

    /** A 48dp row with a 24dp icon and a title. */
    TextView row(CharSequence title, Drawable icon, int textSp) {
        float dp = getResources().getDisplayMetrics().density;
        TextView row = new TextView(getContext());
        row.setText(title);
        row.setTextSize(textSp);
        row.setMinHeight((int) (48 * dp));
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * dp), 0, (int) (16 * dp), 0);
        if (icon != null) {
            icon = icon.mutate();
            icon.setBounds(0, 0, (int) (24 * dp), (int) (24 * dp));
            icon.setTintList(iconTint);
            row.setCompoundDrawablesRelative(icon, null, null, null);
            row.setCompoundDrawablePadding((int) (32 * dp));
        }
        return row;
    }
}
