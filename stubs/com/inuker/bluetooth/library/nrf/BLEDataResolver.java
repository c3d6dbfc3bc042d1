// Replacement for the BLE library com.inuker.bluetooth.library: only the members this app calls.
package com.inuker.bluetooth.library.nrf;

import android.content.Context;

import com.inuker.bluetooth.library.utils.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads advertisements: each AD structure is a length byte, a type byte and length - 1 data bytes. */
public class BLEDataResolver {
    private static final int FLAGS = 0x01;
    private static final int SHORT_NAME = 0x08;
    private static final int COMPLETE_NAME = 0x09;

    /** The AD structures of a scan record, up to the first zero length (the zero padding after them). */
    public static List<BLEData> group(byte[] scanRecord) {
        List<BLEData> list = new ArrayList<>();
        int i = 0;
        while (i < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xFF;
            if (i + len >= scanRecord.length) {
                throw new IllegalArgumentException("AD structure at " + i + " runs past the record");
            }
            list.add(new BLEData(scanRecord[i + 1] & 0xFF, Arrays.copyOfRange(scanRecord, i + 2, i + 1 + len)));
            i += len + 1;
        }
        return list;
    }

    /** {caption, value} of one AD structure, e.g. {"Complete Local Name", "ASD-0001"}. */
    public static String[] resolve(Context context, BLEData data) {
        switch (data.type) {
            case FLAGS:
                return new String[]{"Flags", ByteUtils.byteToString(data.data)};
            case SHORT_NAME:
                return new String[]{"Shortened Local Name", localName(data)};
            case COMPLETE_NAME:
                return new String[]{"Complete Local Name", localName(data)};
            default:
                return new String[]{String.format("Type 0x%02X", data.type), ByteUtils.byteToString(data.data)};
        }
    }

    /** The name a local-name structure carries, or null for other structures. */
    public static String localName(BLEData data) {
        if (data.type != SHORT_NAME && data.type != COMPLETE_NAME) {
            return null;
        }
        return new String(data.data, StandardCharsets.UTF_8);
    }
}
