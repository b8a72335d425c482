package app.transcode;

import options.TranscodeOptions;

import resource.Resource;

/**
 * Converts a resource of one type into a resource of another type.
 *
 * @param <Z> The type of resource to be transcoded.
 * @param <R> The transcoded resource type.
 */
public interface Transcoder<Z, R> {
    /**
     * Transcodes the given resource.
     *
     * @param toTranscode The resource to transcode.
     *
     * @return the transcoded resource.
     */
    Resource<R> transcode(Resource<Z> toTranscode, TranscodeOptions options);
}
