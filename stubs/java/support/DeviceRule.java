package support;

/**
 * Stand-in for LVL's NullDeviceLimiter: no limit on devices.
 */
public final class DeviceRule {

    /** The argument is not used. */
    public DeviceRule(int unused) {
    }
}
