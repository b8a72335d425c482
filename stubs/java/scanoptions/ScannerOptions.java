package scanoptions;

import java.util.Objects;
import java.util.concurrent.Executor;

/** Stand-in for ML Kit's BarcodeScannerOptions: the formats to look for (Barcode FORMAT_ bits). */
public final class ScannerOptions {

    public final int formats;
    public final Executor executor;

    public ScannerOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScannerOptions && ((ScannerOptions) o).formats == formats
                && Objects.equals(((ScannerOptions) o).executor, executor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(formats, executor);
    }
}
