package app.load;

import java.util.List;

/** Stand-in for Glide's LoadPath: the decode paths tried in turn for one data class. */
public final class PathGroup<Data, ResourceType, Transcode> {

    public final Class<Data> dataClass;
    public final Class<ResourceType> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final List<TranscodePath<Data, ?, Transcode>> decodePaths;
    public final Object listPool;

    public PathGroup(Class<Data> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
            List<TranscodePath<Data, ?, Transcode>> decodePaths, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        // An empty list is kept here, while Glide's LoadPath rejects it.
        this.decodePaths = decodePaths;
        this.listPool = listPool;
    }
}
