/*
 * Reformats a MAC address field after every edit. It keeps only hex digits, upper-cases them, caps
 * them at 12 and joins them in pairs with '-'. The editing flag stops the field's own rewrite from
 * being formatted a second time.
 */
package com.jx.tianchents.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a MAC field in the form shown by Utils.setMac(hex, "-"): upper-case hex digits in pairs
 * joined by '-', at most 12 digits.
 */
public class MacTextWatcher implements TextWatcher {
    /**
     * Set only while this watcher replaces the text, because Editable.replace calls
     * afterTextChanged again on the same watcher.
     */
    private boolean editing;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String hex = s.toString().replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        if (hex.length() > 12) {
            hex = hex.substring(0, 12);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hex.length(); i += 2) {
            if (i > 0) {
                sb.append('-');
            }
            sb.append(hex, i, Math.min(i + 2, hex.length()));
        }
        // The text is rewritten only when it differs from the formatted form, so a correct field
        // is left alone and the nested call ends. Example: "ab12c" becomes "AB12C" and then
        // "AB-12-C", where the last digit stays alone.
        if (!sb.toString().equals(s.toString())) {
            editing = true;
            s.replace(0, s.length(), sb);
            editing = false;
        }
    }
}
