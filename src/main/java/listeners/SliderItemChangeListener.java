/*
 * Listens for item changes of an ImageSlider and does nothing when one happens.
 */
package listeners;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;

/**
 * Item change listener of the login screen's slider; the login screen does nothing on a change.
 */
public final class SliderItemChangeListener implements ItemChangeListener {

    public final ImageSlider slider;

    public SliderItemChangeListener(ImageSlider slider) {
        this.slider = slider;
    }

    /**
     * Every position, the first included, is ignored.
     */
    @Override
    public void onItemChanged(int position) {
    }
}
