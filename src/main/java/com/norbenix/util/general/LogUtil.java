/*
 * Writes debug messages to logcat under the fixed tag "LogUtil".
 */
package com.norbenix.util.general;

import android.util.Log;

/**
 * <p>描述：日志工具</p>
 */
public final class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
