package com.quararex.woa;

/**
 * A phone model and OS version on which incoming SMS get intercepted (table sms_intercept_device).
 */
public class InterceptDevice {

    private final Integer id;

    private final String device;

    private final String osVersion;

    public InterceptDevice(Integer id, String device, String osVersion) {
        this.id = id;
        this.device = device;
        this.osVersion = osVersion;
    }

    public String getDevice() {
        return device;
    }

    public String getOsVersion() {
        return osVersion;
    }

    @Override
    public String toString() {
        return "InterceptDevice[" + id + ", " + device + ", " + osVersion + "]";
    }
}
