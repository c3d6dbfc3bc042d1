package com.jx.tianchents.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's shared preferences file, one instance per process.
 */
public class SharedPrefsHelper {
    private static SharedPrefsHelper instance;
    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPrefsHelper(context);
        }
        return instance;
    }

    /** Removes every stored value. */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
