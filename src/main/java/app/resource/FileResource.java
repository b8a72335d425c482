/*
 * Wraps a non-null File as a Resource with a constant size of one and nothing to release on
 * recycle.
 */
package app.resource;

import java.io.File;
import java.util.Objects;

import app.engine.Resource;

public class FileResource implements Resource {

    public final Object data;

    public FileResource(File data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override public Class getResourceClass() {
        // Reports the runtime class of the stored file.
        return data.getClass();
    }
    @Override public final Object get() {
        return data;
    }

    @Override public final int getSize() {
        return 1;
    }

    @Override public void recycle() { // nop
    }
}
