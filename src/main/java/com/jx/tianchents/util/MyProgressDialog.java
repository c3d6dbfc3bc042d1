/*
 * A progress dialog built with its message already set, which only code can dismiss.
 */
package com.jx.tianchents.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载框: a spinner with a message that the back key does not close.
 */
public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context, String message) {
        super(context);
        setMessage(message);
        // With this set, neither the back key nor a touch outside closes the dialog.
        setCancelable(false);
    }
}
