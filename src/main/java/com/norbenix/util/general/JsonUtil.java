/*
 * Pretty-prints JSON text for logging, with two-space indents. Text that does not parse is
 * returned unchanged.
 */
package com.norbenix.util.general;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>描述：Json工具</p>
 */
public final class JsonUtil {

    /**
     * Indents a JSON object or array text for the log; other text comes back as it is.
     */
    public static String formatJson(String json) {
        try {
            // Only a leading '[' picks the array branch. Text that starts with a space goes to
            // JSONObject, fails, and is returned as it is.
            return json.startsWith("[") ? new JSONArray(json).toString(2) : new JSONObject(json).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }
}
