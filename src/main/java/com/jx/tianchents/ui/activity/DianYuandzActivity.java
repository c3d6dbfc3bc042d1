/*
 * Reads a one-byte value from the device, shows it under R.string.tv_power_address, and opens
 * ChangDianYuandzActivity with it as the "num1" extra. Each resume clears isGetDate. When the base
 * class calls notifySuccess, the handler sends AsdContacts.GET_DYDZ and re-posts itself every
 * AsdContacts.timeover ms. Polling stops once result sees a success reply. Opening the change
 * screen needs the password first when MyApplication.psw is empty.
 */
package com.jx.tianchents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

public class DianYuandzActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Last value read; it stays 0 until a success reply arrives, so the change screen receives 0
     * if opened earlier.
     */
    private int num1 = 0;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) {
                return;
            }
            // Each tick resends the query until a success reply sets isGetDate.
            if (!isGetDate) {
                sendDate(AsdContacts.GET_DYDZ);
                // onDestroy nulls this field, which stops the loop from re-posting.
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_power_address);

        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared here so the polling started by notifySuccess runs again after every return to
        // the screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {
        //发送获取数据指令，并轮询
        if (Utils.notFastClick(1000)) {
            // Utils.notFastClick(1000) decides whether a new polling loop starts.
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void result(String data) {
        Log.e("电源地址: ", "数据回来没" + data);
        if (data.startsWith("A55A0C01")) {
            //成功
            isGetDate = true;
            // Characters 8 to 10 are the byte after the eight-character header, e.g. "0A" in
            // "A55A0C010A...". Utils.hexToTenString converts it, and the same string is then
            // parsed into num1.
            bjyzYjyj.setText(getString(R.string.tv_power_address) + Utils.hexToTenString(data.substring(8, 10)));
            num1 = Integer.parseInt(Utils.hexToTenString(data.substring(8, 10)));
        } else if (data.startsWith("A55A0C00")) {
            //获取失败
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    /**
     * 密码验证返回结果
     */
    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            // Opens the change screen only after the password check passes.
            startActivity(new Intent(context, ChangDianYuandzActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangDianYuandzActivity.class).putExtra("num1", num1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Once the field is null, handleMessage stops scheduling further queries.
            handler = null;
        }
    }

}
