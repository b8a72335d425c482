package app.slider;

/** Stand-in for Material's Slider.OnChangeListener, under the name the code gives it: hears slider moves. */
public interface ValueChangeListener {
    void onValueChange(Object slider, float value, boolean fromUser);
}
