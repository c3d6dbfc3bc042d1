// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothProfile;

public class Constants {
    /** Code of a request that worked; any other code is a failure. */
    public static final int REQUEST_SUCCESS = 0;
    /** States given to BleConnectStatusListener. */
    public static final int STATUS_CONNECTED = BluetoothProfile.STATE_CONNECTED;
    public static final int STATUS_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;
    /** What BluetoothClient.getConnectStatus returns for a linked device. */
    public static final int STATUS_DEVICE_CONNECTED = BluetoothProfile.STATE_CONNECTED;
}
