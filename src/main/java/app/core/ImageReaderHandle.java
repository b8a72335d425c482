package app.core;

/**
 * A camera image reader as AppUtils.createImageReader hands it out.
 */
public interface ImageReaderHandle {
}
