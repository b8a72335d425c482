package app.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.lifecycle.LifecycleListener;
import app.request.Request;
import app.transition.Transition;

/**
 * A base target class.
 *
 * @param <R> The type of the decoded resource.
 */

public interface Target<R> extends LifecycleListener {

  /**
   * Called when a request completes successfully.
   *
   * @param resource The loaded resource.
   * @param transition The transition that may be used to display the resource in this target.
   */
  void onResourceReady(R resource, Transition<? super R> transition);

  /**
   * Clears the currently shown resource and displays the given drawable instead.
   *
   * @param drawable The drawable that will be displayed on the view.
   */
  void showDrawable(@Nullable Drawable drawable);

  /**
   * Displays the given placeholder drawable.
   *
   * @param placeholder Placeholder drawable to be displayed.
   */
  void showPlaceholder(@Nullable Drawable placeholder);

  /**
   * Displays the given error drawable.
   *
   * @param errorDrawable Optional error drawable for the target to display.
   */
  void showError(@Nullable Drawable errorDrawable);

  /**
   * Removes the given size callback.
   *
   * @param cb The callback to remove.
   */
  void removeCallback(SizeCallback cb);

  /**
   * Returns the {@link Request} currently tracked by this target.
   */
  Request getRequest();

  /**
   * Sets the {@link Request} to track.
   */
  void setRequest(Request request);

  /**
   * Passes the size of this target to the given {@link SizeCallback}.
   */
  void getSize(SizeCallback cb);
}
