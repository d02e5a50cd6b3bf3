/*
 * Reads the runtime name from the java.vm.name system property, which is null when that property
 * is unset.
 */
package util;

/**
 * Device facts the SDK reports about itself.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The runtime the SDK runs on, as the virtual machine names itself (e.g. "Dalvik"). */
    public static String getEngineName() {
        return System.getProperty("java.vm.name");
    }
}
