/*
 * Static helpers for building and reading device frames. The frame helpers convert time, text,
 * numbers and addresses to and from upper-case hex text and compute a one-byte checksum. Most
 * conversions go through hexStringToBytes and byte2HexStr, so their rules apply to the rest. The
 * other helpers map device type codes to names, throttle fast clicks and check whether the HTTP
 * service is reachable.
 */
package com.jx.tianchents.util;

import com.jx.tianchents.net.HttpUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers for the device frames (hex text ↔ bytes, numbers, time block, checksum) and the
 * few UI helpers the screens share. Hex output is upper-case; hex input may be either case.
 */
public class Utils {

    /**
     * Charset.forName throws when a charset is missing. UTF-8 is always present, and Android ships
     * GBK.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Charset GBK = Charset.forName("GBK");

    // ---------- time block ----------

    /** Current time in milliseconds, as text. */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** Milliseconds text to the 8-character time text "HH:mm:ss" that goes into every frame. */
    public static String timetodate(String time) {
        // The text is formatted in the device's default time zone. Non-numeric input throws
        // NumberFormatException.
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date(Long.parseLong(time)));
    }

    /** Hex of each character (2 hex digits each): the 8-character time text gives the 8-byte block. */
    public static String strTo16(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Each UTF-16 code unit is printed as its value with at least two digits. Example:
            // "12:34:56" gives "31323A33343A3536". A character above 0xFF gives more than two
            // digits, which breaks the one-byte-per-character layout.
            sb.append(String.format("%02X", (int) s.charAt(i)));
        }
        return sb.toString();
    }

    // ---------- frames ----------

    /** Sum of all bytes of the hex text, modulo 256, as 2 hex digits. */
    public static String makeChecksum(String hex) {
        // Example: "0102FF" gives 1 + 2 + 255 = 258, and 258 & 0xFF = 2, so the result is "02".
        // Each byte is masked, so negative bytes add 128 to 255.
        int sum = 0;
        for (byte b : hexStringToBytes(hex)) {
            sum += b & 0xFF;
        }
        return String.format("%02X", sum & 0xFF);
    }

    /** "354141…" to bytes, two hex digits per byte. */
    public static byte[] hexStringToBytes(String hex) {
        // An odd final digit is ignored, and a non-hex pair throws NumberFormatException. Example:
        // "A5" gives 165, stored as the byte −91.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /** Same as hexStringToBytes (BLE frames). */
    public static byte[] HexStringToByteArray(String hex) {
        return hexStringToBytes(hex);
    }

    /** Bytes to "41 35 35 41 …": upper-case, one space between bytes. */
    public static String byte2HexStr(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // The mask stops sign extension. Byte −91 prints as "A5", not "FFFFFFA5".
            sb.append(String.format("%02X", bytes[i] & 0xFF));
        }
        return sb.toString();
    }

    // ---------- text ----------

    /** UTF-8 bytes of the text as hex, no separators. */
    public static String str2HexStr(String s) {
        return byte2HexStr(s.getBytes(UTF8)).replace(" ", "");
    }

    /** Hex to text, UTF-8 (reverse of str2HexStr). */
    public static String hexStr2Str(String hex) {
        return new String(hexStringToBytes(hex), UTF8);
    }

    /** Hex to text, GBK (the 20-byte note of a 二次码 record). */
    public static String hexToStringGBK(String hex) {
        return new String(hexStringToBytes(hex), GBK);
    }

    /** GBK hex of a note, padded with 0x20 to the 20-byte note field (40 hex digits). */
    public static String encode(String note) {
        // Example: "ab" gives "6162" followed by eighteen "20" pairs, 40 digits in all. A note
        // longer than 20 GBK bytes is not cut, and a Chinese character takes 2 bytes.
        StringBuilder sb = new StringBuilder(byte2HexStr(note.getBytes(GBK)).replace(" ", ""));
        while (sb.length() < 40) {
            sb.append("20");
        }
        return sb.toString();
    }

    // ---------- numbers ----------

    /** value as hex, left-padded with zeros to width digits. */
    public static String IntToHexZero(int value, int width, boolean upperCase) {
        // Padding never cuts. A value wider than width keeps all its digits, and a negative value
        // gives 8 two's-complement digits. Example: (255, 4, true) gives "00FF".
        String hex = addZeroForNum(Integer.toHexString(value), width);
        return upperCase ? hex.toUpperCase(Locale.US) : hex;
    }

    /** Left-pads str with '0' to length len. */
    public static String addZeroForNum(String str, int len) {
        StringBuilder sb = new StringBuilder(str);
        while (sb.length() < len) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /** Hex to decimal text (the 24-byte identifier of the reply, for the log). */
    public static String str16TointString(String hex) {
        // BigInteger takes any length, so a 24-byte value too large for long still converts.
        // Invalid hex throws NumberFormatException.
        return new BigInteger(hex, 16).toString(10);
    }

    /** Hex to decimal text, e.g. "01F4" → "500". */
    public static String hexToTenString(String hex) {
        return new BigInteger(hex, 16).toString(10);
    }

    /** One hex byte to decimal text of at least 2 digits, e.g. "07" → "07", "26" → "38". */
    public static String SixTweenToTenTwo(String hex) {
        return String.format(Locale.US, "%02d", Integer.parseInt(hex, 16));
    }

    /** Decimal text to 1 byte of hex, e.g. "29" → "1D". */
    public static String tenToHexString(String ten) {
        // Values above 255 give more than two digits. Example: "256" gives "100".
        return String.format("%02X", Integer.parseInt(ten));
    }

    /** Decimal text to 2 bytes of hex, e.g. "8899" → "22C3". */
    public static String tenToHexStringFor(String ten) {
        return String.format("%04X", Integer.parseInt(ten));
    }

    /** Number to hex of at least 2 digits, e.g. 5 → "05". */
    public static String tenToHEXString(int ten) {
        return String.format("%02X", ten);
    }

    /** Bit text ("0101…", a multiple of 4 bits) to hex, 4 bits per digit. */
    public static String binaryStrToHexStr(String bin) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bin.length(); i += 4) {
            // Example: "10100011" gives "A3". A length that is not a multiple of 4 throws
            // StringIndexOutOfBoundsException.
            sb.append(Integer.toHexString(Integer.parseInt(bin.substring(i, i + 4), 2)));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    /** Hex to bit text, left-padded with '0' to bits characters. */
    public static String hexToBin(String hex, int bits) {
        // BigInteger drops leading zeros, and the padding restores them. Example: ("0F", 8) gives
        // "1111", then "00001111".
        return addZeroForNum(new BigInteger(hex, 16).toString(2), bits);
    }

    /** Rounds half up to scale decimals. */
    public static double doubleHalfAdjust(double value, int scale) {
        // BigDecimal.valueOf goes through the double's shortest decimal text. So (2.675, 2) gives
        // 2.68, where the exact binary value would round to 2.67.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    // ---------- addresses ----------

    /** The first length hex digits, one byte per part in decimal, joined by separator: "C0A80001" → "192.168.0.1". */
    public static String hexToIp(String hex, String separator, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i += 2) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /** "192.168.0.1" → "C0A80001": each decimal part as one hex byte. */
    public static String ipToHex(String ip, String separator) {
        StringBuilder sb = new StringBuilder();
        // String.split takes a regex, so quoting is needed. Otherwise the separator "." would
        // match every character.
        for (String part : ip.split(Pattern.quote(separator))) {
            sb.append(tenToHexString(part));
        }
        return sb.toString();
    }

    /** "6A66660FA03C" → "6A-66-66-0F-A0-3C" (upper-case, separator between bytes). */
    public static String setMac(String hex, String separator) {
        // Lower-case input is accepted, because hexStringToBytes parses either case and
        // byte2HexStr writes upper case.
        return byte2HexStr(hexStringToBytes(hex)).replace(" ", separator);
    }

    // ---------- device types ----------

    /** Device type code (decimal text) to its name; "" for codes not in the table. */
    public static String getDevice(String code) {
        // A switch on a null String would throw NullPointerException, so null is mapped to ""
        // first.
        if (code == null) {
            return "";
        }
        switch (code) {
            case "11":
                return "可燃气体探测器";
            case "14":
                return "可燃气体探测器(无线)";
            case "23":
                return "手动报警开关";
            case "26":
                return "手动报警开关(无线)";
            case "33":
                return "温度报警器";
            case "38":
                return "温度报警器(无线)";
            case "42":
                return "烟雾报警器";
            case "45":
                return "烟雾报警器(无线)";
            case "121":
                return "声光警报器";
            case "127":
                return "声光警报器(无线)";
            case "124":
                return "故障电弧探测器";
            case "125":
                return "故障电弧探测器(无线)";
            case "128":
                return "电气火灾探测器";
            case "129":
                return "电气火灾探测器(无线)";
            default:
                return "";
        }
    }

    /** The name the list rows show for a type code: the same table as getDevice. */
    public static String getDeviceType(String code) {
        return getDevice(code);
    }

    // ---------- UI ----------

    private static long lastClick;
    /**
     * The default 500 ms check keeps its own timestamp, so it and notFastClick(int) never block
     * each other.
     */
    private static long lastDefaultClick;

    /** True when at least ms milliseconds have passed since the last allowed call (then counts as a click). */
    public static synchronized boolean notFastClick(int ms) {
        long now = System.currentTimeMillis();
        // Both timestamps start at 0, so the first call always passes. A refused call does not
        // reset the timer.
        if (now - lastClick < ms) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /** As notFastClick(int) with 500 ms, on its own clock. */
    public static synchronized boolean notFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastDefaultClick < 500) {
            return false;
        }
        lastDefaultClick = now;
        return true;
    }

    /**
     * True when the HTTP service (System property server.url) accepts a TCP connection within 2 s.
     * The connect runs on its own thread, so the main thread may call this.
     */
    public static boolean ping() {
        // A one-element array lets the anonymous Runnable hand its result back to this method.
        final boolean[] reached = new boolean[1];
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(HttpUtil.serverUrl());
                    // A URL with no explicit port uses its scheme's default, such as 443 for
                    // https. A malformed URL is an IOException and gives false.
                    int port = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
                    Socket socket = new Socket();
                    // The connect gives up after 2000 ms. The socket is closed at once, because
                    // reaching the host is the whole test.
                    socket.connect(new InetSocketAddress(url.getHost(), port), 2000);
                    socket.close();
                    reached[0] = true;
                } catch (IOException e) {
                    reached[0] = false;
                }
            }
        });
        thread.start();
        try {
            // The caller waits at most 2500 ms, which gives the 2000 ms connect some margin. A
            // thread still running when the wait ends leaves false.
            thread.join(2500);
        } catch (InterruptedException e) {
            return false;
        }
        return reached[0];
    }
}
