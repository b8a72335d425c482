package androidx.camera.core.impl;

import camera.Selector;

/** Stand-in for CameraX's UseCaseConfig: a use case's config, with the options its getters read. */
public interface a0_2 extends m_2 {

    a_2<w_2> k = new a_2<>("useCase.defaultCaptureConfig");
    a_2<k_2> l = new a_2<>("useCase.defaultSessionConfig");
    a_2<w_2.d_2> m = new a_2<>("useCase.captureConfigUnpacker");
    a_2<k_2.b_2> n = new a_2<>("useCase.sessionConfigUnpacker");
    a_2<Integer> o = new a_2<>("useCase.surfaceOccupancyPriority");
    a_2<Selector> p = new a_2<>("useCase.cameraSelector");

    /** The option's value, or valueIfMissing when it has none (retrieveOption). */
    default <T> T d(a_2<T> option, T valueIfMissing) {
        return c().contains(option) ? a(option) : valueIfMissing;
    }
}
