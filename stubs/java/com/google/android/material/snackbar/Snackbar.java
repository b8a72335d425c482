package com.google.android.material.snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selrerio.app.android.R;

/** Stand-in for Material's Snackbar: a message bar at the bottom of a view (see BaseTransientBottomBar). */
public class Snackbar extends BaseTransientBottomBar {

    /**
     * Theme attributes of the bar's button and text styles (snackbarButtonStyle,
     * snackbarTextViewStyle); callers inflate the mtrl content layout when the theme sets both.
     */
    public static final int[] s = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    /** A bar for the parent with the content, which is also its SnackbarContentLayout. */
    public Snackbar(Context context, ViewGroup parent, View content, SnackbarContentLayout contentLayout) {
        super(context, parent, content, contentLayout);
    }
}
