package detection;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

import vision.ScanImage;

/** Stand-in for ML Kit's detection callable: runs the detector on one image. */
public final class ProcessCallable implements Callable<Object> {

    public final MobileVisionBase detector;
    public final ScanImage image;

    public ProcessCallable(MobileVisionBase detector, ScanImage image) {
        this.detector = detector;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        return detector.detect(image);
    }
}
