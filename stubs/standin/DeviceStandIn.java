// Stand-in for the fire-alarm device on its own Wi-Fi (a host that can't be had here): a TCP server on
// 127.0.0.1 that speaks the device's hex frames. It sends the heartbeat (type 17) with its password on
// connect and answers each request through the handler registered for its data type; the handlers keep
// what a write sets and return it on the next read. Runs and tests point util.ConnManager at it with the
// system properties device.host / device.port.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DeviceStandIn {
    public static final String TAIL = "234141464623";

    /** A request frame: `35414135 0A 01 0x dev cmd type len [dataType innerLen] payload time sum tail`. */
    public static class Request {
        public final String hex, dev, cmd, type, dataType, payload;

        Request(String hex) {
            this.hex = hex;
            dev = hex.substring(14, 16);
            cmd = hex.substring(16, 18);
            type = hex.substring(18, 20);
            String body = hex.substring(24, hex.length() - 2 - TAIL.length() - 16);
            dataType = body.length() >= 4 ? body.substring(0, 4) : "";
            payload = body.length() >= 8 ? body.substring(8) : "";
        }
    }

    public interface Handler {
        /** Returns the reply frames, in order (none for an unanswered request). */
        List<String> handle(DeviceStandIn device, Request request);
    }

    private final Map<String, Handler> handlers = new HashMap<>();
    /** Values the device keeps, by name; writes change them, reads return them. */
    public final Map<String, String> state = new HashMap<>();
    public final List<String> received = new ArrayList<>();
    public String password = "123456789";
    /**
     * Which device answers data types that several kinds share on device byte 01: "" the settings
     * home's gateway, "gateway" the device home's gateway, "tool" the 416/420 protocol converter.
     */
    public String profile = "";
    private ServerSocket server;
    private final List<Socket> clients = new ArrayList<>();

    public DeviceStandIn() {
        Replies.register(this);
    }

    /**
     * Answers requests of this data type; frames without a data type go to cmd + type (e.g. "025C").
     * A handler under "connect" runs when a client connects (request null).
     */
    public void on(String dataType, Handler handler) {
        handlers.put(dataType.toUpperCase(Locale.ROOT), handler);
    }

    /** Starts listening on 127.0.0.1 and points util.ConnManager here; returns the port. */
    public int start() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        System.setProperty("device.host", "127.0.0.1");
        System.setProperty("device.port", String.valueOf(server.getLocalPort()));
        Thread t = new Thread(this::acceptLoop, "device-stand-in");
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void acceptLoop() {
        try {
            while (true) {
                Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                Thread t = new Thread(() -> serve(s), "device-stand-in-client");
                t.setDaemon(true);
                t.start();
            }
        } catch (IOException closed) {
            // stopped
        }
    }

    private void serve(Socket s) {
        try {
            OutputStream out = s.getOutputStream();
            send(out, frame("01", "17", hexOf(password)));
            Handler onConnect = handlers.get("CONNECT");
            if (onConnect != null) {
                for (String f : onConnect.handle(this, null)) {
                    send(out, f);
                }
            }
            InputStream in = s.getInputStream();
            StringBuilder pending = new StringBuilder();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                pending.append(hex(buf, n));
                int end;
                while ((end = pending.indexOf(TAIL)) >= 0) {
                    String f = pending.substring(0, end + TAIL.length());
                    pending.delete(0, end + TAIL.length());
                    int start = f.indexOf("35414135");
                    if (start < 0) {
                        continue;
                    }
                    Request r = new Request(f.substring(start));
                    synchronized (received) {
                        received.add(r.hex);
                    }
                    // by device byte (0C, 14), then by profile, then by data type alone
                    Handler h = handlers.get(r.dev + r.dataType);
                    if (h == null) {
                        h = handlers.get(profile.toUpperCase(Locale.ROOT) + r.dataType);
                    }
                    if (h == null) {
                        h = handlers.get(r.dataType);
                    }
                    if (h == null) {
                        h = handlers.get(r.cmd + r.type);
                    }
                    if (h != null) {
                        for (String reply : h.handle(this, r)) {
                            send(out, reply);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // client gone
        }
    }

    private static void send(OutputStream out, String frame) throws IOException {
        byte[] b = new byte[frame.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(frame.substring(2 * i, 2 * i + 2), 16);
        }
        synchronized (out) {
            out.write(b);
            out.flush();
        }
    }


    /**
     * A reply frame: `41353541 0A0101 01 cmd type len` + 24-byte identifier + data + checksum + tail,
     * where len counts the identifier and the data.
     */
    public String frame(String cmd, String type, String data) {
        return frame("01", cmd, type, data);
    }

    public String frame(String dev, String cmd, String type, String data) {
        String body = IDENTIFIER + data;
        String head = "413535410A0101" + dev + cmd + type + String.format("%04X", body.length() / 2);
        String all = head + body;
        int sum = 0;
        for (int i = 0; i < all.length(); i += 2) {
            sum += Integer.parseInt(all.substring(i, i + 2), 16);
        }
        return (all + String.format("%02X", sum & 0xFF) + TAIL).toUpperCase(Locale.ROOT);
    }

    /** The device's 24-byte identifier in each reply. */
    public static final String IDENTIFIER = "000000000000000000000000000000000000000000000001";

    public static String hexOf(String text) {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        return hex(b, b.length);
    }

    private static String hex(byte[] b, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(String.format("%02X", b[i]));
        }
        return sb.toString();
    }

    /** A 2-byte length field: the byte count of the hex text. */
    public static String len(CharSequence hex) {
        return String.format("%04X", hex.length() / 2);
    }

    /** The request's 8-byte time block, which list replies echo after their data. */
    public static String time(Request r) {
        int end = r.hex.length() - 2 - TAIL.length();
        return r.hex.substring(end - 16, end);
    }

    /** The last request received with this data type, or null. */
    public String lastRequest(String dataType) {
        synchronized (received) {
            for (int i = received.size() - 1; i >= 0; i--) {
                if (new Request(received.get(i)).dataType.equalsIgnoreCase(dataType)) {
                    return received.get(i);
                }
            }
        }
        return null;
    }
}
