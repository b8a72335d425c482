package checks;

/**
 * Stand-in for LVL's AESObfuscator: the salt, package and device id that would guard a cached
 * licence. Nothing is cached here.
 */
public final class LicenseRequestParams {

    public LicenseRequestParams(byte[] salt, String packageName, String deviceId) {
    }
}
