// Stand-in for the BLE fire detector (no radio): what BluetoothClient finds, links to and exchanges A55A frames with.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothGattCharacteristic;

import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.jx.tianchents.util.AsdContacts;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A simulated detector. It advertises its name, offers one service (AsdContacts.UUID2) with a
 * write characteristic and a notify characteristic, and answers each request written to the
 * first with one 16-byte frame on the second.
 * <p>
 * Frames are A5 5A cc op p0..p9 CS AA: cc the command, op 80 for a write and anything else for a
 * read, ten payload bytes, CS the low byte of the sum of bytes 0..13. Replies: read 01 with the
 * stored payload (00 for a command the detector lacks), write 81 with the new payload (80 for a
 * command it lacks). cc 11 checks the 6-digit password against the third-level password of cc 0A
 * (81 right, 80 wrong; payload byte 0 = the channel count of cc A6); the app sends it either one
 * digit a byte (16 bytes) or two digits a byte (13 bytes). A write of cc 0F restores the factory
 * values. Output settings (cc 0D) are kept per output, payload byte 0 (01..08). The smoke values of
 * cc 12 and cc A9 rise by one at each read, as a live sensor's would change. Frames with a wrong
 * head, tail or checksum get no reply.
 */
public class DetectorStandIn {
    public static final UUID SERVICE = UUID.fromString(AsdContacts.UUID2);
    public static final UUID WRITE = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    private static final int PAYLOAD = 10;
    private static final int PASSWORD = 0x0A;
    private static final int CHANNELS = 0xA6;
    private static final int RESTORE = 0x0F;
    private static final int CHECK = 0x11;
    private static final int OUTPUT = 0x0D;

    /** Factory values: command, then its payload (zero-padded to ten bytes). */
    private static final String[] FACTORY = {
            "01", "006400C8012C0190",     // alarm thresholds, 4 x u16 rising: 100 200 300 400
            "02", "000A",                 // output delay u16
            "03", "02",                   // fan gear
            "04", "02020202",             // channel 1..4 shield: 2 = unblocked
            "05", "01020304",             // channel 1..4 address
            "06", "02",                   // sensitivity: medium
            "07", "0032003200320032",     // wind-speed difference, 4 x u16
            "08", "170101000000",         // date and time: 23-01-01 00:00:00
            "09", "01",                   // local address
            "0A", "010203010203040506",   // passwords: 2nd level 1 2 3, 3rd level 1..6
            "0B", "01",                   // display: standby
            "0C", "01",                   // power address
            "0E", "02",                   // self-learning: off
            "10", "01",                   // transport address
            "12", "00640032003200320032", // real-time smoke, wind of channel 1..4, 5 x u16
            "A0", "01021418010F01016D",   // version 01.02-2024-01-15, days flag 01, 365 days
            "A1", "0102030405060708",     // debug A, 8 two-digit bytes
            "A2", "0807060504030201",     // debug B
            "A3", "0000000000000000",     // initial password
            "A4", "006401F4",             // manual calibration, 2 x u16
            "A5", "01",                   // process switch: open
            "A6", "02",                   // channel count
            "A7", "0A",                   // wind-speed time
            "A8", "00",                   // program type
            "A9", "010064012C",           // real-time smoke: channel, 2 x u16
            "AB", "00",                   // mode
    };

    private static final List<DetectorStandIn> DETECTORS = new ArrayList<>(Collections.singletonList(
            new DetectorStandIn("ASD-0001", "C0:00:00:00:00:01", -60)));

    public final String name;
    public final String mac;
    public int rssi;
    private final Map<Integer, byte[]> values = new HashMap<>();

    public DetectorStandIn(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
        restore();
    }

    /** The detectors in range; tests may add, remove or change them. */
    public static List<DetectorStandIn> detectors() {
        return DETECTORS;
    }

    /** The detector in range with this MAC, or null. */
    public static DetectorStandIn find(String mac) {
        for (DetectorStandIn d : DETECTORS) {
            if (d.mac.equalsIgnoreCase(mac)) {
                return d;
            }
        }
        return null;
    }

    /** The stored payload of a command as hex (20 chars), or null if the detector lacks it. */
    public String value(int cmd) {
        byte[] v = values.get(cmd);
        return v == null ? null : ByteUtils.byteToString(v);
    }

    /** Sets the stored payload of a command (hex, zero-padded to ten bytes). */
    public void setValue(int cmd, String hex) {
        values.put(cmd, payload(hex));
    }

    /** Advertisement: flags, then the complete local name. */
    byte[] scanRecord() {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        byte[] rec = new byte[3 + 2 + n.length];
        rec[0] = 2;
        rec[1] = 0x01;
        rec[2] = 0x06;
        rec[3] = (byte) (n.length + 1);
        rec[4] = 0x09;
        System.arraycopy(n, 0, rec, 5, n.length);
        return rec;
    }

    BleGattProfile profile() {
        List<BleGattCharacter> characters = Arrays.asList(
                new BleGattCharacter(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE),
                new BleGattCharacter(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY));
        return new BleGattProfile(Collections.singletonList(new BleGattService(SERVICE, characters)));
    }

    /** True when the detector has this characteristic with this property bit. */
    boolean has(UUID service, UUID character, int property) {
        for (BleGattService s : profile().getServices()) {
            for (BleGattCharacter c : s.getCharacters()) {
                if (s.getUUID().equals(service) && c.getUuid().equals(character) && (c.getProperty() & property) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The reply to one request frame, or null when it is not a valid frame. */
    byte[] answer(byte[] req) {
        int n = req.length;
        if (n < 6 || (req[0] & 0xFF) != 0xA5 || (req[1] & 0xFF) != 0x5A || (req[n - 1] & 0xFF) != 0xAA
                || (req[n - 2] & 0xFF) != checksum(req, n - 2)) {
            return null;
        }
        int cmd = req[2] & 0xFF;
        boolean write = (req[3] & 0xFF) == 0x80;
        if (cmd == CHECK) {
            return frame(cmd, passwordRight(req) ? 0x81 : 0x80, values.get(CHANNELS));
        }
        if (cmd == RESTORE && write) {
            restore();
            return frame(cmd, 0x81, new byte[0]);
        }
        int key = cmd == OUTPUT ? OUTPUT << 8 | (req[4] & 0xFF) : cmd;
        byte[] stored = values.get(key);
        if (stored == null) {
            return frame(cmd, write ? 0x80 : 0x00, new byte[0]);
        }
        if (!write) {
            if (cmd == 0x12 || cmd == 0xA9) {
                stored[cmd == 0x12 ? 1 : 2]++;
            }
            return frame(cmd, 0x01, stored);
        }
        byte[] v = new byte[PAYLOAD];
        System.arraycopy(req, 4, v, 0, Math.min(PAYLOAD, n - 6));
        values.put(key, v);
        return frame(cmd, 0x81, v);
    }

    private boolean passwordRight(byte[] req) {
        boolean perByte = req.length == 16;
        if (!perByte && req.length != 13) {
            return false;
        }
        byte[] pw = values.get(PASSWORD);
        for (int i = 0; i < 6; i++) {
            int digit = perByte ? req[4 + i] & 0xFF : (req[4 + i / 2] >> (i % 2 == 0 ? 4 : 0)) & 0x0F;
            if (digit != pw[3 + i]) {
                return false;
            }
        }
        return true;
    }

    private void restore() {
        values.clear();
        for (int i = 0; i < FACTORY.length; i += 2) {
            setValue(Integer.parseInt(FACTORY[i], 16), FACTORY[i + 1]);
        }
        for (int i = 1; i <= 8; i++) {
            setValue(OUTPUT << 8 | i, String.format("%02X0101", i)); // output i: channel 1, event 1
        }
    }

    private static byte[] payload(String hex) {
        byte[] v = new byte[PAYLOAD];
        for (int i = 0; i < hex.length() / 2 && i < PAYLOAD; i++) {
            v[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return v;
    }

    private static byte[] frame(int cmd, int op, byte[] payload) {
        byte[] f = new byte[16];
        f[0] = (byte) 0xA5;
        f[1] = 0x5A;
        f[2] = (byte) cmd;
        f[3] = (byte) op;
        System.arraycopy(payload, 0, f, 4, Math.min(PAYLOAD, payload.length));
        f[14] = (byte) checksum(f, 14);
        f[15] = (byte) 0xAA;
        return f;
    }

    private static int checksum(byte[] f, int len) {
        int sum = 0;
        for (int i = 0; i < len; i++) {
            sum += f[i] & 0xFF;
        }
        return sum & 0xFF;
    }
}
