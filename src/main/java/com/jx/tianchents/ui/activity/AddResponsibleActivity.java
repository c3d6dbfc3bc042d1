/*
 * Collects a start address, an end address and a phone number, checks them, and returns them as a
 * JSON string in the activity result. initView pre-fills each field from its matching extra.
 * onClick validates the fields in a fixed order, pads the phone number, and sets the result with
 * the passed-through position as "index".
 */
package com.jx.tianchents.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AddResponsibleActivity extends BaseActivity {

    @BindView(R.id.et_start)
    EditText etStart;
    @BindView(R.id.et_end)
    EditText etEnd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Copied from the "position" extra and returned untouched as "index"; null if the caller sent
     * none.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_responsible);
        ButterKnife.bind(this);
        setTitle(R.string.activity_add_responsible);
        initView();
    }

    private void initView() {
        if (getIntent() != null) {
            index = getIntent().getStringExtra("position");
            // Only the start address decides edit mode. An intent carrying just an end address or
            // a phone fills those fields but keeps the add title.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("stardaddress"))) {
                setTitle(R.string.activity_edit_responsible);
                etStart.setText(getIntent().getStringExtra("stardaddress"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("endaddress"))) {
                etEnd.setText(getIntent().getStringExtra("endaddress"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
                etPhone.setText(getIntent().getStringExtra("phone"));
            }
        }

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // All three emptiness checks run before any length check. Each failure shows one toast and
        // returns, so only the first problem is reported.
        if (TextUtils.isEmpty(etStart.getText().toString().trim())) {
            toastS(R.string.toast_start);
            return;
        }
        if (TextUtils.isEmpty(etEnd.getText().toString().trim())) {
            toastS(R.string.toast_end);
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            toastS(R.string.hint_phone);
            return;
        }
        // Both addresses must be exactly three characters after trimming: "012" passes, while "12"
        // and "0123" fail.
        if (etStart.getText().toString().trim().length() != 3) {
            toastS(R.string.toast_start_num);
            return;
        }
        if (etEnd.getText().toString().trim().length() != 3) {
            toastS(R.string.toast_end_num);
            return;
        }
        String phone = etPhone.getText().toString().trim();


        // Shorter numbers are right-padded with spaces to 11 characters; an 8-character number
        // gets 11 - 8 = 3 spaces. For a longer number the count is negative, the loop never runs,
        // and the number is sent as typed.
        if (etPhone.getText().toString().trim().length() != 11) {
            int chazhi = 11 - (etPhone.getText().toString().trim().length());
            for (int i = 0; i < chazhi; i++) {
                phone += " ";
            }
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("stardaddress", etStart.getText().toString().trim());
            jsonObject.put("endaddress", etEnd.getText().toString().trim());
            jsonObject.put("phone", phone);

            // The result is set and the activity finished only if no JSONException is thrown while
            // building the object.
            Intent intent = new Intent();
            intent.putExtra("data",jsonObject.toString());
            intent.putExtra("index",index);
            setResult(Activity.RESULT_OK,intent);
            finish();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
