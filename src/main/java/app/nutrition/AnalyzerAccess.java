/*
 * With only a private constructor, no instance exists outside this class.
 */
package app.nutrition;

/**
 * Marker type of the ImageAnalyzer constructor's unused parameter; callers pass null.
 */
public final class AnalyzerAccess {

    private AnalyzerAccess() {
    }
}
