package app.cache;

/** Stand-in for Glide's MultiClassKey: the classes a load path is looked up by. */
public final class CacheKey {

    public final Class<?> first;
    public final Class<?> second;
    public final Class<?> third;

    public CacheKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && first == ((CacheKey) o).first && second == ((CacheKey) o).second
                && third == ((CacheKey) o).third;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(first, second, third);
    }
}
