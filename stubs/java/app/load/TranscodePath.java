package app.load;

import java.util.List;

import app.transcode.Transcoder;

/** Stand-in for Glide's DecodePath: decoders from a data class to a resource, then a transcoder. */
public final class TranscodePath<Data, ResourceType, Transcode> {

    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<?> decoders;
    public final Transcoder<ResourceType, Transcode> transcoder;
    public final Object listPool;

    /**
     * Stores only its arguments, unlike Glide's DecodePath, which also decodes and transcodes.
     */
    public TranscodePath(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<?> decoders, Transcoder<ResourceType, Transcode> transcoder, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.listPool = listPool;
    }
}
