/*
 * Builds the signed parameter map for the NB card service. It copies the caller's parameters into
 * a name-sorted map, adds a millisecond timestamp, joins everything as "name=value&…", and adds
 * the MD5 of that text as "sign".
 */
package com.jx.tianchents.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs the parameters of the NB card service.
 */
public class Nb {

    /**
     * The parameters plus "timestamp" (ms) and "sign": the MD5 (lower-case hex) of all other
     * parameters sorted by name, written "name=value" and joined with "&".
     */
    public static Map<String, String> getParamsMap(Map<String, String> map) {
        // The TreeMap copy sorts the keys by String order and leaves the caller's map unchanged. A
        // key already named "timestamp" or "sign" is overwritten.
        Map<String, String> params = new TreeMap<>(map);
        // The timestamp is added before the text is built, so it is part of the signed text.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Example: {b=2, a=1} gives "a=1&b=2&timestamp=…". The separator is skipped only for
            // the first pair. A null value would appear as the text "null".
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        // "sign" is put in after the text is built, so it never signs itself.
        params.put("sign", md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // Masking with 0xFF keeps negative bytes to two digits, and "%02x" writes
                // lower-case hex with a leading zero.
                sb.append(String.format("%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
