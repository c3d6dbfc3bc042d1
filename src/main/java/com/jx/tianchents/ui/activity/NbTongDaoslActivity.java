/*
 * Reads the channel count from the device. After notifySuccess, the handler sends GET_NB_TDSL
 * every AsdContacts.timeover ms until an A55AA601 reply arrives. That reply's byte at characters
 * 8–9 is converted, shown, kept in num1 and copied into the static AsdContacts.qytdh. An A55AA600
 * reply shows a failure toast and polling continues. The edit button opens ChangeNbTongdslActivity
 * with num1, but when MyApplication.nbtwopsw is empty the password dialog in mode 3 comes first
 * and msgCheck handles its result.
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

public class NbTongDaoslActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * num1 starts at 1, and that value goes to the edit screen if no reply has arrived yet.
     */
    private int num1 = 1, num2 = 1, num3 = 1, num4 = 2;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop stops once isGetDate is true or mCurrentActivity is null.
            if (null != mCurrentActivity && !isGetDate) {
                sendDate(AsdContacts.GET_NB_TDSL);
                if (null != handler) {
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
        // context is the activity used to build the Intent for the edit screen.
        context = mCurrentActivity;
        setTitle(R.string.activity_channel);//道数量
        // Only the first row of the shared layout is used to show the count.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("通道数量: ", "数据回来没" + result);
        if (result.startsWith("A55AA601")) {
            // The count is a single byte, so only two characters are taken. A reply shorter than
            // 10 characters throws.
            String num1Str = result.substring(8, 10);//通道数
            num1 = Integer.parseInt(Utils.hexToTenString(num1Str));
            isGetDate = true;
            //带通道的
            bjyzYjyj.setText(getString(R.string.tv_channel) + num1);
            // Storing the count in a static field lets other code read the last count that was
            // fetched.
            AsdContacts.qytdh = num1;
        } else if (result.startsWith("A55AA600")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // The time gate stops repeated notifies within one second from starting several polling
        // chains.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean isRight) {
        if (isRight) {
            startActivity(new Intent(context, ChangeNbTongdslActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            // A different password and a different dialog mode are used from those on the
            // calibration and debug screens.
            showPswDialog(3);
        } else {
            startActivity(new Intent(context, ChangeNbTongdslActivity.class).putExtra("num1", num1));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Nulling the field stops rescheduling, since handleMessage checks it before queuing
            // the next request.
            handler = null;
        }
    }
}
