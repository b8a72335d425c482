package camera;

/** Stand-in for CameraX's CameraSelector as a use case's option holds it. */
public final class Selector {
}
