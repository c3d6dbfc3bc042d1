// Part of the device stand-in (see DeviceStandIn): the answers the device home and the gateway screens
// wait for. The model and name it reports are settable (state "model" in decimal, "name"); it keeps the
// secondary codes, formulas and contacts the app writes and returns the codes on read.
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

class GatewayReplies {
    static void register(DeviceStandIn d) {
        d.state.put("model", "1");
        d.state.put("name", "TC-GW");
        // secondary codes: 62-hex records loop addr channel code(8 B) note(20 B, GBK), and the types by loop/addr
        d.state.put("twoma", "010C01" + DeviceStandIn.hexOf("12345678") + note("B8D0D1CC")
                + "0B0201" + DeviceStandIn.hexOf("87654321") + note("CAD6B1A8"));
        d.state.put("twomatype", "010C2A" + "0B0217");
        d.on("0160", GatewayReplies::readHost);
        d.on("gateway0142", GatewayReplies::readCodes);
        d.on("gateway014B", GatewayReplies::writeCodes);
        d.on("gateway0150", (dev, r) -> keep(dev, r, "gongshi", "50"));
        d.on("gateway014F", (dev, r) -> keep(dev, r, "lianxiren", "4F"));
    }

    /** Read host information: model (1 byte) and name (hex text). */
    static List<String> readHost(DeviceStandIn d, DeviceStandIn.Request r) {
        String data = String.format("%02X", Integer.parseInt(d.state.get("model"))) + DeviceStandIn.hexOf(d.state.get("name"));
        return Collections.singletonList(d.frame("05", "60", "0160" + DeviceStandIn.len(data) + data));
    }

    /**
     * Read of a gateway's codes (dev 01): one type frame per loop (the loop at 76, records loop addr type), then
     * the records with their codes and notes; in order.
     */
    static List<String> readCodes(DeviceStandIn d, DeviceStandIn.Request r) {
        if (!r.dev.equals("01")) {
            return Collections.emptyList();
        }
        TreeMap<String, StringBuilder> byLoop = new TreeMap<>();
        String types = d.state.get("twomatype");
        for (int i = 0; i < types.length(); i += 6) {
            byLoop.computeIfAbsent(types.substring(i, i + 2), k -> new StringBuilder()).append(types.substring(i, i + 6));
        }
        List<String> out = new ArrayList<>();
        for (String loop : byLoop.keySet()) {
            String records = byLoop.get(loop).toString();
            out.add(d.frame("05", "06", "0600" + loop + DeviceStandIn.len(records) + records + DeviceStandIn.time(r)));
        }
        String codes = d.state.get("twoma");
        out.add(d.frame("05", "0D", "0D00" + DeviceStandIn.len(codes) + codes + DeviceStandIn.time(r)));
        return out;
    }

    /** Write of codes: "1E01" then 33-byte records type 01 loop addr channel code note; acked with 4B. */
    static List<String> writeCodes(DeviceStandIn d, DeviceStandIn.Request r) {
        String p = r.payload.toUpperCase();
        for (int i = 4; i + 66 <= p.length(); i += 66) {
            String type = p.substring(i, i + 2);
            String rec = p.substring(i + 4, i + 66);
            put(d, "twoma", rec, 62);
            put(d, "twomatype", rec.substring(0, 4) + type, 6);
        }
        return Collections.singletonList(d.frame("03", "1D", "4B01"));
    }

    /** Formulas (0150) and contacts (014F) are kept as written and acked with the data type's low byte. */
    static List<String> keep(DeviceStandIn d, DeviceStandIn.Request r, String key, String ack) {
        d.state.put(key, r.payload);
        return Collections.singletonList(d.frame("03", "1D", ack + "01"));
    }

    /** Replaces the record with the same loop and address in state[key], or appends it. */
    private static void put(DeviceStandIn d, String key, String rec, int size) {
        String all = d.state.get(key);
        for (int i = 0; i < all.length(); i += size) {
            if (all.substring(i, i + 4).equals(rec.substring(0, 4))) {
                d.state.put(key, all.substring(0, i) + rec + all.substring(i + size));
                return;
            }
        }
        d.state.put(key, all + rec);
    }

    private static String note(String gbkHex) {
        StringBuilder sb = new StringBuilder(gbkHex);
        while (sb.length() < 40) {
            sb.append("20");
        }
        return sb.toString();
    }
}
