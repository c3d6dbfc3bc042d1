// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.nrf;

/** One AD structure of an advertisement: its type and its data bytes. */
public class BLEData {
    final int type;
    final byte[] data;

    BLEData(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
