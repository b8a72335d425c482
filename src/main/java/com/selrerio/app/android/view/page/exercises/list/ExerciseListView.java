/*
 * List view that creates its own ExerciseHistoryAdapter when constructed, passing itself to the
 * adapter, so it can be inflated straight from XML.
 */
package com.selrerio.app.android.view.page.exercises.list;

import android.content.Context;
import android.util.AttributeSet;

import app.list.AdapterListView;

/**
 * The list of the exercise diary of a day.
 */
public class ExerciseListView extends AdapterListView {
    public ExerciseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new app.history.ExerciseHistoryAdapter(context, this));
    }
}
