package app.target;

/**
 * A target base class whose {@link #onDestroy()} does nothing.
 *
 * @deprecated Legacy base class.
 */
@Deprecated
@SuppressWarnings("deprecation")
public abstract class LegacyTarget<Z> implements Target<Z> {

  /**
   * Subclasses with nothing to release need not override this.
   */
  @Override
  public void onDestroy() {
    // No-op.
  }
}
