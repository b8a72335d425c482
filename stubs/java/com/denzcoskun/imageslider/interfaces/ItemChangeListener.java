package com.denzcoskun.imageslider.interfaces;

/**
 * Stand-in for ImageSlider's ItemChangeListener: told which slide is shown.
 */
public interface ItemChangeListener {

    void onItemChanged(int position);
}
