/*
 * Keeps one app-wide spinner progress dialog in a static field. show creates it on the first call
 * and afterwards only updates its message, setText changes the message only while it exists, and
 * dismiss closes it and drops it.
 */
package com.jx.tianchents;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 进度条的Utils
 */
public class NewProgressDlgUtil {

	/**
	 * The static dialog keeps the Context it was created with until dismiss clears it.
	 */
	private static ProgressDialog progressDlg;

	public static void show(Context context, String message) {
		if (null == progressDlg) {
			progressDlg = new ProgressDialog(context);
			progressDlg
					.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDlg.setMessage(message);
			progressDlg.setIndeterminate(false);
			progressDlg.setCancelable(false);
			progressDlg.show();
		} else {
			// When reused, the dialog keeps its first context and settings, and only the message
			// changes.
			progressDlg.setMessage(message);
			progressDlg.show();

		}
	}

	public static void setText(String message) {
		if (null != progressDlg) {
			progressDlg.setMessage(message);
		}
	}

	public static void dismiss() {
		if (null != progressDlg) {
			progressDlg.dismiss();
			// Clearing the field makes the next show build a new dialog with the context passed to
			// that call.
			progressDlg = null;
		}
	}

	public static boolean isShow() {
		if (null != progressDlg) {
			return progressDlg.isShowing();
		}
		return false;
	}

}
