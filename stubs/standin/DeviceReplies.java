// Part of the device stand-in (see DeviceStandIn): the answers for the device screens of the
// 416/420 protocol converter (device 01: device list 0143, join/leave/debug 014E, delete 014D,
// configuration 0142/0106), the no-screen transmission device (0C) and the electrical fire detector
// (14), whose reads (0142) and writes (0106) carry a 2-byte sub that names the block.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DeviceReplies {
    private static final String FILLER = "0000000000000000";
    private static int poll;

    static void register(DeviceStandIn d) {
        // the converter's devices, 3 bytes each: loop+sensitivity, address, type
        d.state.put("xieyi.devices", "2105" + "2A" + "1106" + "21");
        // version (19 bytes), 7 unused bytes, then local address, segment, wired start, state,
        // sensitivity, relay link, nine 32-bit words and the ID
        d.state.put("xieyi.config", DeviceStandIn.hexOf(pad("TC-416 V1.0.3", 19)) + zeros(14)
                + "011D0A810201" + "00000001" + "0000000F" + zeros(56) + "1234");
        d.state.put("0C0001", DeviceStandIn.hexOf(pad("TC-ZFG528 V2.1", 18)) + zeros(22) + "0102" + "080000"
                + "6A6666112233" + "C0A801FE" + "FFFFFF00" + "C0A8010A" + "1F90" + "7B2D4C10" + "2328"
                + DeviceStandIn.hexOf("TC528202612160000000000001"));
        d.state.put("0C0002", "000000F0" + "0050");
        d.state.put("0C0003", text("dns.example.com", 20) + "08080808" + "00" + "0050");
        d.state.put("0C0004", text("TC_AP", 16) + text("tc119119", 16) + "0050");
        d.state.put("140004", text("HomeNet", 16) + text("12345678", 16) + "0050");
        d.state.put("140005", "01F4" + "0320" + "0109" + "00B4" + "03B6" + "0050");
        d.state.put("joined", "00");

        d.on("tool0143", (dev, r) -> {
            String list = dev.state.get("xieyi.devices");
            return Collections.singletonList(dev.frame("05", "43",
                    "43" + "01" + "0A" + String.format("%04X", list.length() / 2) + list + FILLER));
        });
        d.on("tool014E", (dev, r) -> {
            String sub = r.payload.substring(2, 4);
            List<String> out = new ArrayList<>(Arrays.asList(
                    dev.frame("02", "1D", "4E" + sub), dev.frame("03", "1D", "4E" + sub + zeros(16))));
            if (sub.equals("01")) {
                // two devices answer the join: each gets an address, then reports itself
                for (String[] n : new String[][]{{"2107", "2A"}, {"1108", "0B"}}) {
                    out.add(dev.frame("02", "01", "4E01" + "02" + "00" + n[0].substring(2)));
                    out.add(dev.frame("02", "1E", "4E01" + n[1] + n[0]));
                    dev.state.put("xieyi.devices", dev.state.get("xieyi.devices") + n[0] + n[1]);
                }
            } else if (sub.equals("03")) {
                // the first device leaves: reported with type 00
                String list = dev.state.get("xieyi.devices");
                if (!list.isEmpty()) {
                    out.add(dev.frame("02", "1E", "4E03" + "00" + list.substring(0, 4)));
                    dev.state.put("xieyi.devices", list.substring(6));
                }
            } else if (sub.equals("05")) {
                // type 85 (relay): address, R signal, version, T signal, loop, link, floor
                out.add(dev.frame("02", "01", "4E05" + "03" + "85" + "03" + "3C" + "23" + "41" + "02" + "01" + "03"));
            }
            return out;
        });
        d.on("tool014D", (dev, r) -> {
            // payload 1E01 + type + loop/sensitivity + address, or 1E01000000 for all
            String del = r.payload.substring(4, 10);
            String list = dev.state.get("xieyi.devices");
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i + 6 <= list.length(); i += 6) {
                String rec = list.substring(i, i + 6);
                if (!del.equals("000000") && !del.equals(rec.substring(4) + rec.substring(0, 4))) {
                    kept.append(rec);
                }
            }
            dev.state.put("xieyi.devices", kept.toString());
            return Arrays.asList(dev.frame("02", "1D", "4D" + zeros(16)), dev.frame("03", "1D", "4D" + zeros(16)));
        });
        onEach(d, "0142", (dev, r) -> {
            if (r.dev.equals("01")) {
                return Arrays.asList(dev.frame("02", "1D", "42" + zeros(16)),
                        dev.frame("02", "42", "4201" + dev.state.get("xieyi.config")),
                        dev.frame("03", "1D", "42" + zeros(16)));
            }
            String key = r.dev + r.payload.substring(0, 4);
            String data = key.equals("140006") ? realTime() : dev.state.get(key);
            if (key.equals("140007")) {
                data = DeviceStandIn.hexOf(pad("DHT610 V1.2", 19)) + zeros(20) + dev.state.get("joined")
                        + "05" + "01" + "10F4" + "A1B2" + "07" + "02" + "3C";
            }
            return data == null ? Collections.emptyList()
                    : Collections.singletonList(dev.frame(r.dev, "02", "42", r.payload.substring(0, 4) + data));
        });
        onEach(d, "0106", (dev, r) -> {
            boolean ok = lengthsMatch(r);
            if (r.dev.equals("01")) {
                // 1E01 + address ... nine words (84 hex) + 0000; the device keeps its version and ID
                String cfg = dev.state.get("xieyi.config");
                if (ok && r.payload.length() == 4 + 84 + 4) {
                    dev.state.put("xieyi.config", cfg.substring(0, 52) + r.payload.substring(4, 88) + cfg.substring(136));
                } else {
                    ok = false;
                }
                String result = zeros(20) + (ok ? "01" : "00");
                return Arrays.asList(dev.frame("02", "1D", "06" + result), dev.frame("03", "1D", "06" + result));
            }
            String sub = r.payload.substring(0, 4);
            String key = r.dev + sub;
            if (key.equals("0C0001")) {
                ok &= r.payload.length() - 4 == 114;
                if (ok) {
                    dev.state.put(key, dev.state.get(key).substring(0, 58) + r.payload.substring(4));
                }
            } else if (key.equals("140006") || key.equals("140007")) {
                // join / exit: refused when already in / out
                String want = key.equals("140006") ? "01" : "00";
                ok &= !want.equals(dev.state.get("joined"));
                if (ok) {
                    dev.state.put("joined", want);
                }
            } else if (dev.state.containsKey(key)) {
                ok &= r.payload.length() - 4 == dev.state.get(key).length();
                if (ok) {
                    dev.state.put(key, r.payload.substring(4));
                }
            }
            return Collections.singletonList(dev.frame(r.dev, "03", "06", sub + (ok ? "01" : "00")));
        });
    }

    /** Registers h for the no-screen device, the fire detector and the converter. */
    private static void onEach(DeviceStandIn d, String dataType, DeviceStandIn.Handler h) {
        for (String key : new String[]{"0C", "14", "tool"}) {
            d.on(key + dataType, h);
        }
    }

    /** The outer and inner length fields of a request agree with its payload. */
    private static boolean lengthsMatch(DeviceStandIn.Request r) {
        int outer = Integer.parseInt(r.hex.substring(20, 24), 16);
        int inner = Integer.parseInt(r.hex.substring(28, 32), 16);
        return inner * 2 == r.payload.length() && outer == inner + 12;
    }

    /** Real-time values that move with each poll. */
    private static String realTime() {
        int n = poll++;
        return String.format("%04X%04X%04X%04X%02X%02X%02X", 300 + n, 251 + n, 220 + n % 5, 52 + n, 10 + n, n, 50);
    }

    private static String pad(String s, int len) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < len) {
            sb.append(' ');
        }
        return sb.toString();
    }

    /** Text in a field of this many bytes, padded with 00. */
    private static String text(String s, int bytes) {
        String hex = DeviceStandIn.hexOf(s);
        return hex + zeros(bytes * 2 - hex.length());
    }

    private static String zeros(int hexChars) {
        return String.join("", Collections.nCopies(hexChars, "0"));
    }
}
