/*
 * Attaches a ProgramAdapter in the constructor, so the nutrition programs list inflated from
 * layout XML arrives with its adapter, which is also given this view.
 */
package com.selrerio.app.android.view.page.program.nutrition.programs.list;

import android.content.Context;
import android.util.AttributeSet;

import app.list.AdapterListView;

/**
 * The list of the nutrition programs.
 */
public class ProgramNutritionListView extends AdapterListView {
    public ProgramNutritionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new app.adapter.ProgramAdapter(context, this));
    }
}
