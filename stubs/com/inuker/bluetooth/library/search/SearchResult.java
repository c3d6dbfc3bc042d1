// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

import com.inuker.bluetooth.library.nrf.BLEData;
import com.inuker.bluetooth.library.nrf.BLEDataResolver;

/** One device heard during a search: the device, its signal strength and its advertisement. */
public class SearchResult {
    public BluetoothDevice device;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The local name the device advertises, or "NULL" when it advertises none. */
    public String getName() {
        // The name is read from the advertisement. The library's SearchResult instead asks
        // device.getName() and gives "NULL" only when that is empty.
        try {
            for (BLEData data : BLEDataResolver.group(scanRecord)) {
                String name = BLEDataResolver.localName(data);
                if (name != null) {
                    return name;
                }
            }
        } catch (IllegalArgumentException e) {
            // An advertisement that can't be parsed carries no usable name.
        }
        return "NULL";
    }

    public String getAddress() {
        return device.getAddress();
    }

    /** Results are equal when they are of the same device, whatever their rssi. */
    @Override
    public boolean equals(Object o) {
        return o instanceof SearchResult && device.equals(((SearchResult) o).device);
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}
