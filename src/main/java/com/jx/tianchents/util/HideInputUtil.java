/*
 * Checks only the first touch of each gesture. If a text field has focus and the touch falls
 * outside it and outside every view in keep, the keyboard is hidden using the focused field's
 * window.
 */
package com.jx.tianchents.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * Hides the soft keyboard when a touch lands outside the focused text field.
 */
public class HideInputUtil {

    /** @param keep views whose touches leave the keyboard open (may be null) */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> keep) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText) || isTouchIn(focus, ev)) {
            return;
        }
        if (keep != null) {
            for (View v : keep) {
                if (isTouchIn(v, ev)) {
                    return;
                }
            }
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private static boolean isTouchIn(View view, MotionEvent ev) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        // The visible rectangle and the raw touch point are both in screen coordinates, so no
        // offset for the view's position is needed.
        return r.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
