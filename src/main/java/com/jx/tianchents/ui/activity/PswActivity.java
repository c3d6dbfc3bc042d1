/*
 * Reads the device's password settings over the BlueSBaseActivity connection and opens
 * ChangePswActivity to change them. It reuses the layout and view ids of the shield screen.
 * onResume clears isGetDate and calls setNotify. notifySuccess starts a handler loop that sends
 * GET_MMSZ every AsdContacts.timeover until a reply is accepted. num1 and num2 are decoded from
 * the reply and passed to the edit screen; num3 and num4 stay 0.
 */
package com.jx.tianchents.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

public class PswActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    private int num1 = 0;
    private int num2 = 0;
    private int num3 = 0;
    private int num4 = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The query is repeated only while no reply has been accepted. Once isGetDate is set,
            // no further message is scheduled.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(AsdContacts.GET_MMSZ);//获得密码
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_password);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String data) {
        Log.e("密码: ", "数据回来没" + data);
        // Unlike the shield screen, every reply without this prefix counts as a failure: it clears
        // the flag and shows a toast.
        if (data.startsWith("A55A0A01")) {
            isGetDate = true;
            //二级密码
            num1 = Integer.parseInt(Utils.hexToTenString(data.substring(8, 10)) + Utils.hexToTenString(data.substring(10, 12)) + Utils.hexToTenString(data.substring(12, 14)));
            //三级密码
            num2 = Integer.parseInt(Utils.hexToTenString(data.substring(14, 16)) + Utils.hexToTenString(data.substring(16, 18)) + Utils.hexToTenString(data.substring(18, 20)) + Utils.hexToTenString(data.substring(20, 22)) + Utils.hexToTenString(data.substring(22, 24)) + Utils.hexToTenString(data.substring(24, 26)));
            // Only the first two labels change; the third and fourth views of the shared layout
            // keep whatever text they had.
            bjyzYjyj.setText(R.string.tv_secondary_password_s);
            bjyzEjyj.setText(R.string.tv_third_level_password_s);

        } else {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }


    @Override
    protected void notifySuccess() {
        // Utils.notFastClick(1000) prevents a second polling loop from starting when notifications
        // arrive close together.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);//开启读取的轮询
        }
    }

    @Override
    protected void msgCheck(boolean isTrue) {
        if (isTrue) {
            startActivity(new Intent(context, ChangePswActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2)
                    .putExtra("num3", num3)
                    .putExtra("num4", num4));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // An empty MyApplication.psw shows the password dialog; otherwise the edit screen opens
        // directly with the decoded values.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangePswActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2)
                    .putExtra("num3", num3)
                    .putExtra("num4", num4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A message already queued still runs once, but it cannot reschedule itself after
            // this, so polling ends.
            handler = null;
        }
    }


}
