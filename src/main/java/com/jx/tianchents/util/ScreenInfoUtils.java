/*
 * Window helpers for activities. Currently only hides the status bar by setting the full-screen
 * window flag.
 */
package com.jx.tianchents.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen helpers.
 */
public class ScreenInfoUtils {

    /** Hides the status bar; call before setContentView. */
    public static void fullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
