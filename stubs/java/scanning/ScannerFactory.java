package scanning;

import java.util.HashMap;
import java.util.Map;

import runtime.ExecutorSelector;
import scanoptions.ScannerOptions;

/** Stand-in for ML Kit's barcode scanner factory: one backend per options, made on first use. */
public final class ScannerFactory {

    /** The backends by options; get makes a missing one. */
    public final Map<ScannerOptions, ScannerBackend> cache = new HashMap<ScannerOptions, ScannerBackend>() {
        @Override
        public synchronized ScannerBackend get(Object options) {
            return computeIfAbsent((ScannerOptions) options, ScannerBackend::new);
        }
    };
    public final ExecutorSelector executorSelector = new ExecutorSelector();
}
