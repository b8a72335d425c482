package m0;

import java.util.LinkedHashMap;

/** Stand-in for AndroidX's SimpleArrayMap: a map that keeps the order entries were put in. */
public class h_2<K, V> extends LinkedHashMap<K, V> {
}
