// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface BleConnectResponse {
    /** data is the device's services when code is Constants.REQUEST_SUCCESS, else null. */
    void onResponse(int code, BleGattProfile data);
}
