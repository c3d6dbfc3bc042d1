/*
 * Reads and writes the app's private "config" preferences through MyApplication.getInstance(), so
 * callers need no Context. Each call looks the file up again.
 */
package com.jx.tianchents.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.jx.tianchents.MyApplication;

/**
 * The app's preferences, without a Context.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return MyApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A missing key gives "" rather than null.
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but a read straight after this call already
        // sees the new value.
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
