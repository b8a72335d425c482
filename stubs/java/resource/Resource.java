package resource;

/**
 * Stand-in for Glide's Resource: a loaded value with its size in bytes. {@link #get()} gives the
 * value as the caller's type (its implementations declare it as Object or as the value's type).
 */
public interface Resource<Z> {

    <X> X get();

    int getSize();

    Class<Z> getResourceClass();

    void recycle();
}
