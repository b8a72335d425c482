/*
 * Paints every slide as the same flat grey placeholder, unlike the library, which loads each
 * slide's image. A tap moves to the next slide and wraps from the last back to the first. show()
 * then sets the title and count text and tells the item-change listener.
 */
package com.denzcoskun.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.denzcoskun.imageslider.interfaces.ItemChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ImageSlider: shows one slide at a time as a plain placeholder (images are not
 * loaded) with its title and position; a tap shows the next slide.
 */
public class ImageSlider extends FrameLayout {

    public final ImageView imageView;
    public final TextView counterView;
    public List<u5.a_2> slides = new ArrayList<>();
    public int position;
    public ItemChangeListener itemChangeListener;

    public ImageSlider(Context context) {
        this(context, null);
    }

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setImageDrawable(new ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0)));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        counterView = new TextView(context);
        counterView.setTextColor(Color.DKGRAY);
        addView(counterView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!slides.isEmpty()) {
                    show((position + 1) % slides.size());
                }
            }
        });
    }

    /** Shows the slides from the first one. */
    public void setImageList(List<u5.a_2> slides) {
        this.slides = new ArrayList<>(slides);
        show(0);
    }

    public void setItemChangeListener(ItemChangeListener listener) {
        this.itemChangeListener = listener;
    }

    /** Shows the slide at the position and tells the listener. */
    public void show(int position) {
        this.position = position;
        if (slides.isEmpty()) {
            counterView.setText("");
            return;
        }
        String title = slides.get(position).title;
        counterView.setText((title == null || title.isEmpty() ? "" : title + "  ")
                + (position + 1) + " / " + slides.size());
        if (itemChangeListener != null) {
            itemChangeListener.onItemChanged(position);
        }
    }
}
