package app.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.transition.Transition;

/**
 * A base class for displaying resources in {@link Target}s that wrap {@link ImageView}s.
 *
 * @param <Z> The type of resource that will be displayed in the view wrapped by this target.
 */
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {

  /**
   * Set only while the shown resource is Animatable and null otherwise, so onStart and onStop then
   * do nothing.
   */
  @Nullable public Animatable animatable;

  @Override
  public void showPlaceholder(@Nullable Drawable placeholder) {
    // Forgets any tracked Animatable, so onStart will not restart it over the placeholder.
    setResource(null);
    view.setImageDrawable(placeholder);
  }

  @Override
  public void showError(@Nullable Drawable errorDrawable) {
    setResource(null);
    view.setImageDrawable(errorDrawable);
  }

  @Override
  public void showDrawable(@Nullable Drawable drawable) {
    sizeDeterminer.clearCallbacks();

    // Stopped here before it is forgotten; setResource(null) alone only drops the reference.
    if (animatable != null) {
      animatable.stop();
    }

    setResource(null);
    view.setImageDrawable(drawable);
  }

  @Override
  public void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
    setResource(resource);
  }

  /**
   * Pauses the animation while stopped; onStart resumes it.
   */
  @Override
  public void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }

  @Override
  public void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  /** Shows the given resource and starts it if it is an {@link Animatable}. */
  public final void setResource(@Nullable Z resource) {
    showResource(resource);
    // The view is updated first, so the animation starts on the drawable already shown.
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  /**
   * Constructor for an ImageViewTarget.
   *
   * @param view The {@link ImageView} this target will wrap.
   */
  public ImageViewTarget(ImageView view) {
    super(view);
  }

  /**
   * Displays the given resource in the wrapped view.
   */
  public abstract void showResource(@Nullable Z resource);
}
