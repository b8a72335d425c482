package androidx.camera.core;

import java.util.concurrent.Executor;

/** Stand-in for CameraX's ImageAnalysis use case: hands each camera frame to its analyzer. */
public final class i_2 {

    public Executor executor;
    public a_2 analyzer;

    /** Sets the analyzer and the executor it runs on (setAnalyzer). */
    public void setAnalyzer(Executor executor, a_2 analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    /** Stand-in for ImageAnalysis.Analyzer. */
    public interface a_2 {

        /** Analyzes one frame, which must be closed when done (analyze). */
        void h(r_2 image);
    }
}
