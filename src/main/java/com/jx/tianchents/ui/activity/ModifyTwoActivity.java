/*
 * Edit form that is pre-filled from the starting intent's extras. On confirm it checks the
 * address, channel, eight-character and note fields. It returns the edited values, plus the
 * unchanged "position" extra, to the caller through setResult and then finishes. The caller must
 * start it for a result to receive this data.
 */
package com.jx.tianchents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.Utils;

import java.io.UnsupportedEncodingException;

public class ModifyTwoActivity extends BaseActivity {

    @BindView(R.id.et_device)
    EditText etDevice;
    @BindView(R.id.et_loop)
    EditText etLoop;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_passage)
    EditText etPassage;
    @BindView(R.id.et_two)
    EditText etTwo;
    @BindView(R.id.et_note)
    EditText etNote;
    private String position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_two);
        ButterKnife.bind(this);
        setTitle(R.string.activity_modify_two);
        bindView();
    }


    private void bindView() {
        if (getIntent() != null) {
            position = getIntent().getStringExtra("position");
            // Each extra is applied only when it is non-empty, so a missing extra leaves the
            // layout's default text. The device field shows Utils.getDevice(type), not the raw
            // type.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                String type = getIntent().getStringExtra("type");
                etDevice.setText(Utils.getDevice(type));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("loop"))) {
                etLoop.setText(getIntent().getStringExtra("loop"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("address"))) {
                etAddress.setText(getIntent().getStringExtra("address"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("passage"))) {
                etPassage.setText(getIntent().getStringExtra("passage"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("two"))) {
                etTwo.setText(getIntent().getStringExtra("two").trim());
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("note"))) {
                etNote.setText(getIntent().getStringExtra("note").trim());
            }
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // The emptiness checks come before parseInt, so an empty string is never parsed.
        if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
            toastS(R.string.hint_address);
            return;
        }
        if (TextUtils.isEmpty(etPassage.getText().toString().trim())) {
            toastS(R.string.hint_passage);
            return;
        }
        // The upper bound is inclusive: "255" passes and "256" is rejected. The same rule applies
        // to the channel field below.
        if (Integer.parseInt(etAddress.getText().toString().trim()) > 255) {
            toastS(R.string.toast_address);
            return;
        }

        if (Integer.parseInt(etPassage.getText().toString().trim()) > 255) {
            toastS(R.string.toast_passage);
            return;
        }
        // The value must be blank or exactly 8 characters after trimming; for example, 7 or 9
        // characters are rejected.
        if (etTwo.getText().toString().trim().length() != 0 && etTwo.getText().toString().trim().length() != 8) {
            toastS(R.string.toast_two);
            return;
        }

        String note = etNote.getText().toString();
        try {
            Log.e("字节", note.getBytes("GBK").length + "");
            // The limit counts GBK bytes, not characters. Ten Chinese characters (2 bytes each)
            // give 20 and pass, while eleven give 22 and are rejected. If GBK is unsupported, the
            // check is skipped and the note is accepted.
            if (note.getBytes("GBK").length > 20) {
                toastS(R.string.toast_note);
                return;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.putExtra("loop", etLoop.getText().toString());
        intent.putExtra("address", etAddress.getText().toString());
        intent.putExtra("passage", etPassage.getText().toString());
        // A blank value is sent as eight spaces, matching the eight-character rule. A blank note
        // below is sent as twenty spaces, matching the 20-byte limit. A non-blank note is sent
        // untrimmed.
        if (etTwo.getText().toString().trim().length() == 0) {
            intent.putExtra("two", "        ");
        } else {
            intent.putExtra("two", etTwo.getText().toString().trim());
        }
        if (etNote.getText().toString().trim().length() == 0) {
            intent.putExtra("note", "                    ");
        } else {
            intent.putExtra("note", etNote.getText().toString());
        }
        intent.putExtra("position", position);
        // The caller receives these extras in its activity result only after finish() closes this
        // screen.
        setResult(RESULT_OK, intent);
        finish();
    }
}
