package app.geometry;

/**
 * Plain mutable holder; all four edges are public and can be changed after construction.
 */
public final class Margins {
    public float left;
    public float top;
    public float right;
    public float bottom;

    // The first argument is not used.
    public Margins(float reserved, float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
