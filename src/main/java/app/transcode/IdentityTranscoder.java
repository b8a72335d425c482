package app.transcode;

import options.TranscodeOptions;

import resource.Resource;

/**
 * Passes through the given data unmodified.
 *
 * @param <Z> The type of resource that is passed through unmodified.
 */
public class IdentityTranscoder<Z> implements Transcoder<Z, Z> {
    /**
     * One shared instance serves every Z because transcode keeps no state and returns its input.
     */
    public static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder<>();

    @Override
    public Resource<Z> transcode(Resource<Z> toTranscode, TranscodeOptions options) {
        return toTranscode;
    }
}
