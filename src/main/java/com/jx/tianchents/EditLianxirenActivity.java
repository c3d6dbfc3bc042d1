/*
 * Screen for editing one responsible-person entry: a start address, an end address and a phone
 * number. The fields are pre-filled from the launching intent's "stardaddress", "endaddress" and
 * "phone" extras. On confirm it trims and validates the three fields, then returns them as a JSON
 * string in the "data" extra with RESULT_OK, echoing the incoming "position" back as "index". Back
 * closes the screen without a result.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.ToastUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

public class EditLianxirenActivity extends Activity{
    @BindView(R.id.et_qishi)
    EditText etQishi;
    @BindView(R.id.et_zhongzhi)
    EditText etZhongzhi;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Copied from the "position" extra and returned as "index" so the caller can replace the right
     * row. It is null if the extra was absent.
     */
    private String index;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lianxiren);
        MyApplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("编辑负责人");
        if (getIntent() != null) {
            index = getIntent().getStringExtra("position");
            // A missing or empty extra leaves that field as the layout defines it.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("stardaddress"))) {
                etQishi.setText(getIntent().getStringExtra("stardaddress"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("endaddress"))) {
                etZhongzhi.setText(getIntent().getStringExtra("endaddress"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
                etPhone.setText(getIntent().getStringExtra("phone"));
            }
        }
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Checks run in a fixed order: emptiness of phone, start and end, then the lengths. Only
        // the first failure is shown. For example, addresses "001" and "010" with the
        // ten-character phone "1380013800" pass every check up to the eleven-character one.
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.showMessage("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(etQishi.getText().toString().trim())) {
            ToastUtil.showMessage("请输入起始地址");
            return;
        }
        if (TextUtils.isEmpty(etZhongzhi.getText().toString().trim())) {

            ToastUtil.showMessage("请输入终止地址");
            return;
        }
        // Only the trimmed character count is checked, not the content. "12a" passes this check,
        // while "01" and "0001" fail it.
        if (etQishi.getText().toString().trim().length() != 3) {
            ToastUtil.showMessage("起始地址必须三位");
            return;
        }
        if (etZhongzhi.getText().toString().trim().length() != 3) {
            ToastUtil.showMessage("终止地址必须三位");
            return;
        }
        if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtil.showMessage("手机号必须十一位");
            return;
        }
        // The JSON uses the same key names as the incoming extras, so the caller can pass the
        // stored values straight back when reopening this screen.
        JSONObject object = new JSONObject();
        try {
            object.put("stardaddress", etQishi.getText().toString().trim());
            object.put("endaddress", etZhongzhi.getText().toString().trim());
            object.put("phone", etPhone.getText().toString().trim());
            Intent intent = new Intent(this, SettingFuzerenActivity.class);
            intent.putExtra("data", object.toString());
            intent.putExtra("index", index);
            setResult(RESULT_OK, intent);
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
