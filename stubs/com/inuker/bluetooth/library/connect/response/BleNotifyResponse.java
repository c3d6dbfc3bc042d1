// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    /** One notification of the subscribed characteristic. */
    void onNotify(UUID service, UUID character, byte[] value);

    /** Outcome of the subscription. */
    void onResponse(int code);
}
