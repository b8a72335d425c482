/*
 * Inflatable list view whose constructor sets a MyProductsAdapter that is given this view, so no
 * adapter has to be supplied from outside.
 */
package com.selrerio.app.android.view.page.myproducts.list;

import android.content.Context;
import android.util.AttributeSet;

import app.list.AdapterListView;

/**
 * The list of the user's own products.
 */
public class MyProductsListView extends AdapterListView {
    public MyProductsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new app.ui.adapter.MyProductsAdapter(context, this));
    }
}
