package app.collection;

/** AndroidX's ArrayMap under the name Glide's callers give it: the same as {@link m0.a_2}. */
public class NameLookupMap<K, V> extends m0.a_2<K, V> {
}
