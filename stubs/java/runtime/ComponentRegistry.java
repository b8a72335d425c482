package runtime;

import scanning.ScannerFactory;

/** Stand-in for ML Kit's component registry: holds the barcode scanner factory. */
public final class ComponentRegistry {

    static final ComponentRegistry INSTANCE = new ComponentRegistry();

    public final ScannerFactory scannerFactory = new ScannerFactory();

    public static ComponentRegistry getInstance() {
        return INSTANCE;
    }

    /** The component of the type, or null if there is none. */
    public <T> T get(Class<T> type) {
        return type.isInstance(scannerFactory) ? type.cast(scannerFactory) : null;
    }
}
