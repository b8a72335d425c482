package listeners;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.interfaces.ItemChangeListener;

/**
 * Item change listener of the login screen's slider; the login screen does nothing on a change.
 */
public final class PermissionResultCallback implements ItemChangeListener {

    public final ImageSlider slider;

    public PermissionResultCallback(ImageSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onItemChanged(int position) {
    }
}
