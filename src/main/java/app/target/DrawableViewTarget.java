package app.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/** A target that displays a loaded {@link Drawable} in an {@link ImageView}. */
public class DrawableViewTarget extends ImageViewTarget<Drawable> {
  public DrawableViewTarget(ImageView view) {
    super(view);
  }

  /**
   * A null drawable clears the view; setResource(null) sends null here before a placeholder, error
   * or other drawable is shown.
   */
  @Override
  public void showResource(@Nullable Drawable resource) {
    view.setImageDrawable(resource);
  }
}
