// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.beacon;

import com.inuker.bluetooth.library.nrf.BLEData;
import com.inuker.bluetooth.library.nrf.BLEDataResolver;

import java.util.List;

/** An advertisement split into its AD structures. */
public class Beacon {
    private final List<BLEData> items;

    public Beacon(byte[] scanRecord) {
        items = BLEDataResolver.group(scanRecord);
    }
}
