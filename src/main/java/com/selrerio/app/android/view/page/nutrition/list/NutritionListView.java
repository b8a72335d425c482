/*
 * Attaches the food diary's adapter in the constructor, so a list inflated from layout XML arrives
 * ready to fill, with the adapter also given this view.
 */
package com.selrerio.app.android.view.page.nutrition.list;

import android.content.Context;
import android.util.AttributeSet;

import app.list.AdapterListView;

/**
 * The list of the food diary of a day.
 */
public class NutritionListView extends AdapterListView {
    public NutritionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new app.history2.NutritionHistoryAdapter(context, this));
    }
}
