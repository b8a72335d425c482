package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.request.Request;
import app.util.Util;

/**
 * A base Target class with a fixed size that keeps track of its request.
 *
 * @param <T> The type of resource this target can display.
 */

public abstract class SizedTarget<T> implements Target<T> {
  /**
   * Fixed at construction; every getSize call reports these values.
   */
  public final int width;
  public final int height;

  /**
   * Only stored and returned here; this class never starts or clears it.
   */
  @Nullable
  public Request request;

  /**
   * Constructor for a Target that requests the resource with a width and height of
   * {@link Integer#MIN_VALUE}.
   *
   * @throws IllegalArgumentException if that size is not accepted by {@link Util#isValidSize}.
   */
  public SizedTarget() {
    // Both dimensions are Integer.MIN_VALUE, so construction succeeds only if Util.isValidSize
    // accepts that pair.
    if (!Util.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0"
              + " or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + Integer.MIN_VALUE
              + " and height: "
              + Integer.MIN_VALUE);
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }


  /**
   * Answers at once with the fixed size, so the callback is never kept and removeCallback has
   * nothing to remove.
   */
  @Override
  public final void getSize(SizeCallback cb) {
    cb.onSizeReady(width, height);
  }

  @Override
  public final void removeCallback(SizeCallback cb) {
    // Do nothing, we never retain a reference to the callback.
  }

  @Override
  public final void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Override
  public final Request getRequest() {
    return request;
  }

  @Override
  public void showPlaceholder(@Nullable Drawable placeholder) {
  }

  @Override
  public void showError(@Nullable Drawable errorDrawable) {
  }

  @Override
  public void onStart() { }

  @Override
  public void onStop() { }

  @Override
  public void onDestroy() { }
}
