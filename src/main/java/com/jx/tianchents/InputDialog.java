/*
 * Builds a titled text prompt with cancel and OK buttons and shows it as soon as it is
 * constructed, so callers only create it. OK dismisses the dialog and then passes the trimmed text
 * to the DiaNameCallk given at construction. Cancel only dismisses.
 */
package com.jx.tianchents;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Input dialog that shows itself on construction and hands the entered text to DiaNameCallk when
 * confirmed.
 */
public class InputDialog extends Dialog implements View.OnClickListener {
    private DiaNameCallk dialogCallk;
    private EditText et_content;

    public InputDialog(@NonNull Context context, DiaNameCallk dialogCallk, String title, String hint) {
        super(context, R.style.ActionSheetDialogStyle);
        this.dialogCallk = dialogCallk;
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        et_content = findViewById(R.id.et_content);
        et_content.setHint(hint);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
        show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                // The text is trimmed, so an entry of only spaces reaches getData as an empty
                // string, never null.
                dialogCallk.getData(et_content.getText().toString().trim());
                break;
        }
    }
}
