package com.google.android.material.card;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's MaterialCardView: a FrameLayout drawn as a raised, rounded card. */
public class MaterialCardView extends FrameLayout {

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // cardCornerRadius, cardElevation and cardBackgroundColor are ignored; corners are always
        // 4dp, elevation 1dp.
        if (getBackground() == null) {
            float dp = getResources().getDisplayMetrics().density;
            TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
            GradientDrawable card = new GradientDrawable();
            card.setColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
            card.setCornerRadius(4 * dp);
            setBackground(card);
            setElevation(dp);
        }
    }
}
