package u5;

/**
 * Stand-in for ImageSlider's SlideModel: one slide.
 */
public final class a_2 {

    public final String imageUrl;
    public final String title;
    /** ScaleTypes ordinal + 1 (3 = CENTER_INSIDE). */
    public final int scaleType;

    public a_2(String imageUrl, String title, int scaleType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.scaleType = scaleType;
    }
}
