package app.engine;

/** Glide's Resource under the name the engine's callers give it: the same as {@link resource.Resource}. */
public interface Resource<Z> extends resource.Resource<Z> {
}
