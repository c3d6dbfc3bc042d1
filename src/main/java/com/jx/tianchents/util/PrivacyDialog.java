/*
 * Builds the consent dialog from the dialog_privacy layout. The constructor fills in the title,
 * the content and the clickable link text. The chained setters rename the two buttons and attach
 * one shared listener.
 */
package com.jx.tianchents.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.jx.tianchents.R;

/**
 * The first-run consent dialog: a title, the permission text and the links to the agreement and
 * privacy pages, with "confirm" (btn_confirm) and "out" (btn_out) handed to one listener.
 */
public class PrivacyDialog extends Dialog {
    private final TextView btnConfirm;
    private final TextView btnOut;

    public PrivacyDialog(Activity activity, SpannableStringBuilder links, String content, String title) {
        super(activity);
        setContentView(R.layout.dialog_privacy);
        // The dialog cannot be cancelled by the back key or an outside touch, so it closes only
        // through the buttons' listener.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvLinks = findViewById(R.id.tv_links);
        tvLinks.setText(links);
        // Without LinkMovementMethod, taps on the ClickableSpans are not delivered.
        tvLinks.setMovementMethod(LinkMovementMethod.getInstance());
        // The buttons are kept in fields so that setBtName and setOnClickListener, which must be
        // called after construction, can reach them.
        btnConfirm = findViewById(R.id.btn_confirm);
        btnOut = findViewById(R.id.btn_out);
    }

    /** Button texts; an empty one keeps the layout's text. */
    public PrivacyDialog setBtName(String confirm, String out) {
        // TextUtils.isEmpty treats null the same as "", so passing null also keeps the layout's
        // text.
        if (!TextUtils.isEmpty(confirm)) {
            btnConfirm.setText(confirm);
        }
        if (!TextUtils.isEmpty(out)) {
            btnOut.setText(out);
        }
        return this;
    }

    /** Both buttons close the dialog, then call the listener with the tapped button. */
    public PrivacyDialog setOnClickListener(final View.OnClickListener listener) {
        // Until setOnClickListener is called, this class sets no click listener on either button.
        View.OnClickListener click = v -> {
            // The dialog is dismissed before the listener runs, so the listener may finish the
            // activity or open another screen. The listener tells the buttons apart by the View it
            // receives.
            dismiss();
            listener.onClick(v);
        };
        btnConfirm.setOnClickListener(click);
        btnOut.setOnClickListener(click);
        return this;
    }
}
