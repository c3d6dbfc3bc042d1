// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    private final int connectRetry;
    private final int connectTimeout;

    private BleConnectOptions(Builder builder) {
        connectRetry = builder.connectRetry;
        connectTimeout = builder.connectTimeout;
    }

    /** Attempts made after the first one fails. */
    public int getConnectRetry() {
        return connectRetry;
    }

    /** How long one attempt waits for the device, ms. */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {
        private int connectRetry;
        /**
         * Left unset, this is 0 here, so a connect to a detector that is not in range fails at
         * once. The library's builder defaults to 30000 ms.
         */
        private int connectTimeout;

        public Builder setConnectRetry(int retry) {
            connectRetry = retry;
            return this;
        }

        public Builder setConnectTimeout(int timeoutMs) {
            connectTimeout = timeoutMs;
            return this;
        }

        /** Accepted for the callers; the detector hands its services over with the link, so discovery never waits or repeats. */
        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        /** See setServiceDiscoverRetry. */
        public Builder setServiceDiscoverTimeout(int timeoutMs) {
            return this;
        }

        public BleConnectOptions build() {
            return new BleConnectOptions(this);
        }
    }
}
