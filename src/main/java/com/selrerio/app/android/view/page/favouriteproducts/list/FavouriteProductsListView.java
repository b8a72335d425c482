/*
 * Inflatable list view that sets a FavouriteProductsAdapter, given this view, in its constructor,
 * so no adapter has to be supplied from outside.
 */
package com.selrerio.app.android.view.page.favouriteproducts.list;

import android.content.Context;
import android.util.AttributeSet;

import app.list.AdapterListView;

/**
 * The list of the user's favourite products.
 */
public class FavouriteProductsListView extends AdapterListView {
    public FavouriteProductsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new app.favourites2.FavouriteProductsAdapter(context, this));
    }
}
