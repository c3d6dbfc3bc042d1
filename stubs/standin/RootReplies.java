// Part of the device stand-in (see DeviceStandIn): the answers for the settings home's screens
// (device Wi-Fi, contacts, linkage formulas, secondary codes, protocol forwarder). Each reply is
// laid out the way ConnService parses it: the data starts at hex char 72 of the reply. Writes
// keep their records in the stand-in's state; reads return them.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class RootReplies {
    static void register(DeviceStandIn d) {
        // secondary-code records by loop+address (hex): type, loop, address, channel, code (8 B), note (20 B GBK)
        final Map<String, String> codes = new TreeMap<>();
        // forwarder devices, each loop + address + type (3 bytes, hex)
        final List<String> forwarded = new ArrayList<>();
        // wireless devices waiting to join (type, loop), each taking the next free address
        final List<String> waiting = new ArrayList<>();
        // loop 1, address 1, smoke detector (0x2A), channel 1; loop 1, address 2, heat detector (0x21), channel 2
        codes.put("0101", "2A" + "010101" + "3132333435363731" + note("一楼大厅"));
        codes.put("0102", "21" + "010202" + "3132333435363732" + note("二楼走廊"));
        forwarded.addAll(Arrays.asList("01052D", "010626"));
        waiting.addAll(Arrays.asList("7F01", "0E01"));
        // forwarder configuration: local address, segment code, wired start, wireless start, sensitivity
        d.state.put("config", "011D0A0502");

        // Wi-Fi name and password (48): acked; the switch to server mode (49) is answered too.
        d.on("0148", checked((dev, r) -> {
            dev.state.put("wifi", r.payload.substring(4));
            return list(dev.frame("03", "1D", "4801"));
        }));
        d.on("0149", checked((dev, r) -> list(dev.frame("02", "1D", "4901"))));
        // contacts (4F) and linkage formulas (50): kept as sent (blank = cleared), acked.
        d.on("014F", checked((dev, r) -> {
            dev.state.put("lianxiren", r.payload.substring(4));
            return list(dev.frame("03", "1D", "4F01"));
        }));
        d.on("0150", checked((dev, r) -> {
            dev.state.put("gongshi", r.payload.substring(4));
            return list(dev.frame("03", "1D", "5001"));
        }));
        // secondary codes (4B): records of 33 bytes after "1E01", each type, count, loop, address,
        // channel, code, note; a record replaces the one of its loop and address.
        d.on("014B", checked((dev, r) -> {
            String p = r.payload.substring(4);
            for (int i = 0; i + 66 <= p.length(); i += 66) {
                String rec = p.substring(i, i + 66);
                codes.put(rec.substring(4, 8), rec.substring(0, 2) + rec.substring(4));
            }
            return list(dev.frame("03", "1D", "4B01"));
        }));
        // read (42): the code records with their types (05/06), their notes (05/0D), and the
        // forwarder configuration (02/42) with its progress acks; each screen takes its own part.
        d.on("0142", checked((dev, r) -> {
            StringBuilder types = new StringBuilder();
            StringBuilder notes = new StringBuilder();
            for (String c : codes.values()) {
                types.append(c, 2, 6).append(c, 0, 2);
                notes.append(c.substring(2));
            }
            String time = DeviceStandIn.time(r);
            return list(dev.frame("05", "06", "060000" + DeviceStandIn.len(types) + types + time),
                    dev.frame("05", "0D", "0D00" + DeviceStandIn.len(notes) + notes + time),
                    dev.frame("02", "1D", "4201"),
                    dev.frame("02", "42", "0005" + dev.state.get("config")),
                    dev.frame("03", "1D", "4201"));
        }));
        // forwarder configuration write (06): "1E01" + 5 bytes + "0000"; the result byte sits at
        // data offset 11, where ConnService reads it.
        d.on("0106", checked((dev, r) -> {
            dev.state.put("config", r.payload.substring(4, 14));
            return list(dev.frame("02", "1D", "06" + "00000000000000000000" + "01"),
                    dev.frame("03", "1D", "06" + "00000000000000000000" + "01"));
        }));
        // forwarder device list (43): wireless start, wired start, byte count, devices, time.
        d.on("0143", checked((dev, r) -> {
            String cfg = dev.state.get("config");
            StringBuilder devices = new StringBuilder();
            for (String f : forwarded) {
                devices.append(f);
            }
            return list(dev.frame("02", "1D", "4301"),
                    dev.frame("05", "43", "43" + cfg.substring(6, 8) + cfg.substring(4, 6) + DeviceStandIn.len(devices) + devices + DeviceStandIn.time(r)));
        }));
        // delete (4D): "1E01" + type + loop + address, or "000000" for all.
        d.on("014D", checked((dev, r) -> {
            String which = r.payload.substring(4, 10);
            if (which.equals("000000")) {
                forwarded.clear();
            } else {
                forwarded.remove(which.substring(2) + which.substring(0, 2));
            }
            return list(dev.frame("02", "1D", "4D01"), dev.frame("03", "1D", "4D01"));
        }));
        // join (01), leave (03), unrestricted leave (04), debug (05): "1E" + sub + "1E".
        d.on("014E", checked((dev, r) -> {
            String sub = r.payload.substring(2, 4);
            List<String> out = list(dev.frame("02", "1D", "4E" + sub), dev.frame("03", "1D", "4E" + sub));
            String cfg = dev.state.get("config");
            if (sub.equals("01")) {
                // each waiting device gets the next address from the wireless start on
                for (String w : waiting) {
                    int addr = Integer.parseInt(cfg.substring(6, 8), 16);
                    while (taken(forwarded, w.substring(2), addr)) {
                        addr++;
                    }
                    String a = String.format("%02X", addr);
                    forwarded.add(w.substring(2) + a + w.substring(0, 2));
                    out.add(dev.frame("02", "01", "4E01" + "02" + "00" + a));
                    out.add(dev.frame("02", "1E", "4E01" + w.substring(0, 2) + w.substring(2) + a));
                }
                waiting.clear();
            } else if ((sub.equals("03") || sub.equals("04")) && !forwarded.isEmpty()) {
                // the last listed device leaves; it is reported with type 00
                String f = forwarded.remove(forwarded.size() - 1);
                waiting.add(f.substring(4) + f.substring(0, 2));
                out.add(dev.frame("02", "1E", "4E" + sub + "00" + f.substring(0, 4)));
            } else if (sub.equals("05")) {
                // its type (wireless smoke), local address, signal 70 and version 1.2
                out.add(dev.frame("02", "01", "4E05" + "03" + "2D" + cfg.substring(0, 2) + "46" + "12"));
            }
            return out;
        }));
    }

    /** Answers only frames whose length field counts the bytes from the data type to the time. */
    private static DeviceStandIn.Handler checked(DeviceStandIn.Handler h) {
        return (dev, r) -> {
            int declared = Integer.parseInt(r.hex.substring(20, 24), 16);
            int actual = (r.hex.length() - 24 - 2 - DeviceStandIn.TAIL.length()) / 2;
            return declared == actual ? h.handle(dev, r) : Collections.<String>emptyList();
        };
    }

    private static boolean taken(List<String> forwarded, String loop, int addr) {
        for (String f : forwarded) {
            if (f.startsWith(loop) && Integer.parseInt(f.substring(2, 4), 16) == addr) {
                return true;
            }
        }
        return false;
    }

    private static List<String> list(String... frames) {
        return new ArrayList<>(Arrays.asList(frames));
    }

    /** A note as the device keeps it: GBK, padded with spaces to 20 bytes. */
    private static String note(String text) {
        StringBuilder sb = new StringBuilder();
        for (byte b : text.getBytes(java.nio.charset.Charset.forName("GBK"))) {
            sb.append(String.format("%02X", b));
        }
        while (sb.length() < 40) {
            sb.append("20");
        }
        return sb.toString();
    }
}
