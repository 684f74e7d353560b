/*
 * Data holder with one public boolean field, enabled, and no behaviour.
 */
package unnamed;

public final class DeviceInfo {
    public boolean enabled;
}
