package m0;

/** Stand-in for AndroidX's ArrayMap. */
public class a_2<K, V> extends h_2<K, V> {
}
