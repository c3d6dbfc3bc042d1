/*
 * Lazily creates one helper holding the application context, so the first caller's activity is not
 * retained. Later calls reuse that helper and ignore their context argument.
 */
package com.jx.tianchents.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the clipboard, so a value read from the device can be pasted elsewhere.
 */
public class CopyLinkTextHelper {
    private static CopyLinkTextHelper mHelper;
    private final Context mContext;

    private CopyLinkTextHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public static CopyLinkTextHelper getInstance(Context context) {
        if (mHelper == null) {
            mHelper = new CopyLinkTextHelper(context);
        }
        return mHelper;
    }

    public void CopyText(String text) {
        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip has no label, and its text replaces whatever the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
    }
}
