// Part of the device stand-in (see DeviceStandIn): the firmware upgrade. A device whose state holds
// "upgrade.type" (packet type of its hardware: 01 JYDAT_QR_5130M, 02 JYDAT_QR_5132M, 03 JYDAT_BG_5142M)
// and "upgrade.version" (its firmware version, 2 hex digits) asks, as soon as the app connects, for
// the newest version (request 01) and then for each 512-byte packet (request 02), checking each packet
// against the file the HTTP stand-in serves. state "upgrade" ends as "done" (the whole file arrived),
// "refused" (the app offered no upgrade), "bad packet n" or "bad size".
package standin;

import java.util.Collections;
import java.util.List;

class FirmwareReplies {
    private static final String[] NAMES = {"", "JYDAT_QR_5130M", "JYDAT_QR_5132M", "JYDAT_BG_5142M"};

    static void register(DeviceStandIn d) {
        d.on("connect", (device, r) -> {
            String type = device.state.get("upgrade.type");
            if (type == null) {
                return Collections.emptyList();
            }
            device.state.put("upgrade", "asked");
            return Collections.singletonList(request(device, "01", type, "00" + device.state.get("upgrade.version")));
        });
        d.on("025C", FirmwareReplies::reply);
    }

    /** The device's request data: request type, packet type, packet number (01: version), host type 01. */
    private static String request(DeviceStandIn device, String reqType, String type, String number) {
        return device.frame("02", "5C", reqType + type + number + "01");
    }

    /** The app's answer: after the 12-byte head come version, request type, packet type, packet
     * number (for 01: the packet count), 512 bytes of the file, time. */
    private static List<String> reply(DeviceStandIn device, DeviceStandIn.Request r) {
        String type = device.state.get("upgrade.type");
        String packetType = r.hex.substring(28, 30);
        int number = Integer.parseInt(r.hex.substring(30, 34), 16);
        if (r.hex.startsWith("01", 26)) {
            if (!packetType.equals(type)) {
                device.state.put("upgrade", "refused");
                return Collections.emptyList();
            }
            device.state.put("upgrade.total", String.valueOf(number));
            return Collections.singletonList(request(device, "02", type, "0001"));
        }
        byte[] file = HttpStandIn.FILES.get(NAMES[Integer.parseInt(type, 16)]);
        StringBuilder expected = new StringBuilder();
        for (int i = (number - 1) * 512; i < number * 512; i++) {
            expected.append(String.format("%02X", i < file.length ? file[i] : 0));
        }
        if (!r.hex.startsWith(expected.toString(), 34)) {
            device.state.put("upgrade", "bad packet " + number);
            return Collections.emptyList();
        }
        int total = Integer.parseInt(device.state.get("upgrade.total"));
        if (number < total) {
            return Collections.singletonList(request(device, "02", type, String.format("%04X", number + 1)));
        }
        device.state.put("upgrade", total == (file.length + 511) / 512 ? "done" : "bad size");
        return Collections.emptyList();
    }
}
