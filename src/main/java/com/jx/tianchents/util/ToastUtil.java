/*
 * Shows toasts from any thread. Every variant ends in one method that posts the toast to the main
 * looper using the application context.
 */
package com.jx.tianchents.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jx.tianchents.MyApplication;

/**
 * Toasts without a Context; callable from any thread.
 */
public class ToastUtil {
    /**
     * This handler is bound to the main looper, so toasts are created on the UI thread whichever
     * thread posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showMessage(String text) {
        showMessage(text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int msgId) {
        showMessage(msgId, Toast.LENGTH_SHORT);
    }

    public static void showMessage(int msgId, int duration) {
        showMessage(MyApplication.getInstance().getString(msgId), duration);
    }

    public static void showMessage(final String text, final int duration) {
        // The toast is always posted, even from the main thread, so it appears after the current
        // message has finished.
        MAIN.post(() -> Toast.makeText(MyApplication.getInstance(), text, duration).show());
    }
}
