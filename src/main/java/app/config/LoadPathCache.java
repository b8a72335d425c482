/*
 * Holds a CacheKey-to-PathGroup lookup, a current key slot, and one static default PathGroup
 * shared by all instances.
 */
package app.config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.cache.CacheKey;
import app.collection.NameLookupMap;
import app.load.PathGroup;
import app.load.TranscodePath;
import app.transcode.IdentityTranscoder;

public class LoadPathCache {
    /**
     * An AtomicReference, so the current key can be read and swapped as one step from any thread.
     */
    public final AtomicReference<CacheKey> current = new AtomicReference<>();
    public final NameLookupMap<CacheKey, PathGroup<?, ?, ?>> paths = new NameLookupMap<>();
    /**
     * One shared instance for every cache: a single path over Object types whose transcoder is
     * IdentityTranscoder.
     */
    public static final PathGroup<?, ?, ?> defaultSpec = new PathGroup<>(Object.class, Object.class, Object.class, Collections.singletonList(new TranscodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new IdentityTranscoder(), null)), null);
}
