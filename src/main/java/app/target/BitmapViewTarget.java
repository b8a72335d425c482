package app.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** A target that displays a loaded {@link Bitmap} in an {@link ImageView}. */
public class BitmapViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapViewTarget(ImageView view) {
    super(view);
  }

  /**
   * Called from setResource; a Bitmap is never Animatable, so nothing is started.
   */
  @Override
  public void showResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
