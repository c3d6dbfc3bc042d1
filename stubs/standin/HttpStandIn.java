// Stand-in for the app's two HTTP services (hosts that can't be had here), on the JDK's HTTP server
// at 127.0.0.1: the NB card service (AppEncryption / AppDecrypt: a reversible transform of each IMSI)
// and the firmware service (FirmwareUpdate: the newest file of a firmware name, and the file itself,
// random bytes made at start). start() points the app's server.url at it.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class HttpStandIn {
    /** Version of every firmware file served. */
    public static final String VERSION = "2";
    /** The firmware files served, by firmware name (made anew by each start()). */
    public static final Map<String, byte[]> FILES = new HashMap<>();

    // IMSIs are at most 15 digits: encryption is x*A+B mod 10^15, decryption its inverse.
    private static final BigInteger M = BigInteger.TEN.pow(15);
    private static final BigInteger A = BigInteger.valueOf(7919);
    private static final BigInteger B = BigInteger.valueOf(271828182845L);

    private HttpServer server;
    private String url;

    public static long encrypt(long imsi) {
        return BigInteger.valueOf(imsi).multiply(A).add(B).mod(M).longValue();
    }

    public static long decrypt(long code) {
        return BigInteger.valueOf(code).subtract(B).multiply(A.modInverse(M)).mod(M).longValue();
    }

    /** Starts listening on 127.0.0.1 and sets the System property server.url; returns that URL. */
    public String start() throws IOException {
        // Robolectric runs on a desktop VM: Retrofit and OkHttp take Android's ways (callbacks on the
        // main looper) only when java.vm.name says Dalvik, as it does on a phone.
        System.setProperty("java.vm.name", "Dalvik");
        Random random = new Random();
        FILES.clear();
        for (String name : new String[]{"JYDAT_QR_5130M", "JYDAT_QR_5132M"}) {
            byte[] file = new byte[2048 + random.nextInt(2048)];
            random.nextBytes(file);
            FILES.put(name, file);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/AppEncryption", ex -> nb(ex, "encryptionimsi"));
        server.createContext("/AppDecrypt", ex -> nb(ex, "decryptimis"));
        server.createContext("/FirmwareUpdate", this::firmwareInfo);
        server.createContext("/firmware/", this::firmwareFile);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("server.url", url);
        return url;
    }

    public void stop() {
        server.stop(0);
    }

    /** "imsi" holds one or more IMSIs, comma separated; the reply lists before, after of each. */
    private void nb(HttpExchange ex, String listName) throws IOException {
        Map<String, String> params = params(ex);
        Map<String, Object> reply = new LinkedHashMap<>();
        List<Long> pairs = new ArrayList<>();
        if (!signed(params)) {
            reply.put("success", "401");
            reply.put("message", "签名错误");
        } else {
            for (String imsi : params.getOrDefault("imsi", "").split(",")) {
                if (!imsi.trim().matches("\\d{1,15}")) {
                    reply.put("success", "400");
                    reply.put("message", "IMSI格式错误：" + imsi);
                    break;
                }
                long value = Long.parseLong(imsi.trim());
                pairs.add(value);
                pairs.add(listName.equals("encryptionimsi") ? encrypt(value) : decrypt(value));
            }
            if (reply.isEmpty()) {
                reply.put("success", "200");
                reply.put("message", "成功");
                reply.put(listName, pairs);
            }
        }
        send(ex, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void firmwareInfo(HttpExchange ex) throws IOException {
        Map<String, String> params = params(ex);
        String name = params.get("name");
        Map<String, Object> reply = new LinkedHashMap<>();
        if (!signed(params)) {
            reply.put("errcode", 401);
            reply.put("errmsg", "签名错误");
        } else if (!FILES.containsKey(name)) {
            reply.put("errcode", 404);
            reply.put("errmsg", "没有该固件：" + name);
        } else {
            Map<String, String> data = new LinkedHashMap<>();
            data.put("name", name + ".bin");
            data.put("url", url + "firmware/" + name + ".bin");
            data.put("version", VERSION);
            data.put("reason", "修复已知问题");
            reply.put("errcode", 0);
            reply.put("errmsg", "ok");
            reply.put("data", data);
        }
        send(ex, new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void firmwareFile(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] file = FILES.get(path.substring("/firmware/".length()).replace(".bin", ""));
        if (file == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        send(ex, file);
    }

    /** The sign is the MD5 of the other parameters, sorted by name, as "name=value" joined with "&". */
    private static boolean signed(Map<String, String> params) {
        Map<String, String> rest = new TreeMap<>(params);
        String sign = rest.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : rest.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5)).equals(sign);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The form parameters of a POST. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
