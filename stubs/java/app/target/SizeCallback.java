package app.target;

/** Stand-in for Glide's SizeReadyCallback: told the size a target wants. */
public interface SizeCallback {

    void onSizeReady(int width, int height);
}
