/*
 * Menu screen that either closes itself or opens one of three configuration screens. onCreate
 * inflates the layout, hands the activity to the application object and binds the views. Each tap
 * on a bound button comes back through onViewClicked, which starts the matching activity.
 */
package com.jx.tianchents;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class XieYiPeiZhiActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyipeizhi);
        MyApplication.getInstance().addActivity(this);
        // This must come after setContentView, because binding looks up required views in the
        // window and throws if one is missing.
        ButterKnife.bind(this);
    }

    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.btn_setting)
    LinearLayout btnSetting;
    @BindView(R.id.tv_configure)
    TextView tvConfigure;
    @BindView(R.id.btn_configure)
    LinearLayout btnConfigure;

    @OnClick({R.id.btn_back, R.id.btn_setting, R.id.btn_configure,R.id.btn_debug})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this,SettingXieYiZhuanFaQiActivity.class));
                break;
            case R.id.btn_configure:
                startActivity(new Intent(this,SetXieYiPeiZhiActivity.class));
                break;
            // btn_debug has a click handler but no field, so this case is the only place the code
            // uses it.
            case R.id.btn_debug:
                startActivity(new Intent(this,SetTiaoShiActivity.class));
                break;

        }
    }

}
