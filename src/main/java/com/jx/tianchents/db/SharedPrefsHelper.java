/*
 * Opens the private preferences file "config" through the application context; the only thing it
 * offers is clearing it.
 */
package com.jx.tianchents.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored data: the same preferences file PreferenceUtils reads and writes.
 */
public class SharedPrefsHelper {
    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on every call; all wrappers share the same underlying preferences.
     */
    public static SharedPrefsHelper getInstance(Context context) {
        return new SharedPrefsHelper(context);
    }

    /** Removes every stored value. */
    public void clear() {
        // apply clears memory at once and saves to disk in the background.
        prefs.edit().clear().apply();
    }
}
