/*
 * Screen for editing one linkage formula. It pre-fills the text field from the launching intent's
 * "gongshi" extra and offers three template buttons that overwrite the field. On confirm it
 * returns the trimmed text as JSON under the "data" extra with RESULT_OK, echoing the incoming
 * "position" back as "index". Nothing is stored here: the starting activity receives everything
 * through the result intent.
 */
package com.jx.tianchents;

import com.jx.tianchents.util.ToastUtil;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.json.JSONException;
import org.json.JSONObject;

public class EditLiandonggongshiActivity extends Activity{
    @BindView(R.id.et_qishi)
    EditText etQishi;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Read from the "position" extra and returned unchanged as "index", so the caller knows which
     * entry was edited. It is null when the extra is absent.
     */
    private String position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gongshi);
        MyApplication.getInstance().addActivity(this);
        // Must run before any @BindView field is touched; tv_title and the rest stay null until
        // this call.
        ButterKnife.bind(this);
        tv_title.setText("编辑联动公式");
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvHint.setText("2、合法字符包括\"0~9\"字符、\"+\"字符、\"=\"字符、\"_\"字符、\"x\"小写字符、\"Y\"大写字符、\"()\"大写字符");
        if (getIntent() != null) {
            position = getIntent().getStringExtra("position");
            // A missing or empty "gongshi" extra leaves the field empty. The extra is fetched
            // again for each use rather than held in a local.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("gongshi"))) {
                etQishi.setText(getIntent().getStringExtra("gongshi"));
                Log.e("公式", getIntent().getStringExtra("gongshi"));
            }
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        // Each template button replaces the whole field content; it does not insert at the cursor.
        switch (view.getId()) {
            case R.id.tv_one:
                etQishi.setText("Y(01001*** 011)=(01001*** 002+01001*** 004)_2");
                break;
            case R.id.tv_two:
                etQishi.setText("Y(01001*** 011)=(01001*** 002)_2x(01001*** 004)_2");
                break;
            case R.id.tv_three:
                etQishi.setText("Y(01001*** 011)=(01001*** 002)_2+(01001*** 004)_2");
                break;
            case R.id.tv_ok:
                // trim() makes whitespace-only input count as empty. An empty formula shows a
                // toast and keeps the screen open without setting a result.
                if (TextUtils.isEmpty(etQishi.getText().toString().trim())) {
                    ToastUtil.showMessage("请输入公式地址");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("gongshi", etQishi.getText().toString().trim());
                    // Only the extras of this intent reach the caller through setResult; its
                    // target class plays no part in delivery.
                    Intent intent = new Intent(this, SettingFuzerenActivity.class);
                    intent.putExtra("data", object.toString());
                    intent.putExtra("index", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The binding class calls this empty handler just before onViewClicked(View) on every confirm
     * click, so it adds no behaviour.
     */
    @OnClick(R.id.tv_ok)
    public void onViewClicked() {

    }
}
