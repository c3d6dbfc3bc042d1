// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.connect.listener;

public interface BleConnectStatusListener {
    /** status is Constants.STATUS_CONNECTED or STATUS_DISCONNECTED. */
    void onConnectStatusChanged(String mac, int status);
}
