package com.samsung.android.sdk;

/**
 * Stand-in for the Samsung Pass SDK's exception (the SDK is not served by any registry): thrown
 * when the device gives no Samsung fingerprint service.
 */
public class SsdkUnsupportedException extends Exception {
    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
