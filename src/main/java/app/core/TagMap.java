package app.core;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

/**
 * A wrapper for storing tags.
 *
 * <p> This wrapper class exposes a method for accessing values using keys of type {@link String}.
 * Additionally, it provides a method for retrieving set of all the keys.
 */
public class TagMap {
    /**
     * An Empty instance of the {@link TagMap} class where no values exists.
     */
    public static final TagMap EMPTY = new TagMap(new ArrayMap<String, Object>());

    /**
     * A map for storing tag values.
     */
    public final Map<String, Object> values;

    /**
     * Creates a wrapper around the given map.
     *
     * @param values the map from key to tag value
     */
    public TagMap(@NonNull Map<String, Object> values) {
        // The map is stored as given, so later changes made through the caller's reference show
        // here too.
        this.values=values;
    }

    public Object getValue(String key) {
        // Returns null both for a missing key and for a key mapped to null.
        return values.get(key);
    }

    public @NonNull
    Set<String> getKeys() {
        // The key set is backed by the map and follows its changes.
        return values.keySet();
    }


}
