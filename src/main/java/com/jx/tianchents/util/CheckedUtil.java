/*
 * One shared 500 ms window covers every caller, and a rejected tap does not move lastClick.
 */
package com.jx.tianchents.util;

import android.os.SystemClock;

/**
 * Guards buttons against double taps.
 */
public class CheckedUtil {
    private static final long MIN_DELAY = 500;
    /**
     * Starting at -500 lets the first call pass even when uptime is small; for example, now = 100
     * gives 600, which is at least 500.
     */
    private static long lastClick = -MIN_DELAY;

    /** True when the click is allowed: the last allowed one is at least 500 ms ago. */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < MIN_DELAY) {
            return false;
        }
        lastClick = now;
        return true;
    }
}
