package scanning;

/** Stand-in for ML Kit's check of how barcode scanning ships. */
public final class ModuleCheck {

    /** Always true: the decoder (ZXing) is bundled with the app. */
    public static boolean isBundled() {
        return true;
    }
}
