package com.amazon.device.ads;

/**
 * A plain stand-in for Amazon's ad SDK: no ad service is reached. It keeps the key, nothing more.
 */
public final class AdRegistration {
    private static String appKey;

    private AdRegistration() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }
}
