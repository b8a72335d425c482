package app.transition;

/** Stand-in for Glide's Transition: how a loaded resource is brought into view. */
public interface Transition<R> {
}
