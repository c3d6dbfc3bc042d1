/*
 * Reads the device's local address over BLE, shows it, and opens the screen that changes it. On
 * resume it rebuilds the progress dialog and subscribes to notifications. When the base class
 * reports the subscription, notifySuccess starts a handler loop. The loop writes the GET_BJDZ
 * query and re-queues itself every AsdContacts.timeover until result sees an A55A0901 frame and
 * sets isGetDate. The value from that frame is shown and kept in num1, which is handed to
 * ChangBenJdzActivity.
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

/**
 * 本机地址
 */
public class BenJidzActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Stays 1 until a success frame arrives, and is passed as the "num1" extra either way.
     */
    private int num1 = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_local_address);
        // The layout holds four text views, and only the first one is used on this screen.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so the poll loop queries again after returning to this screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String value) {
        Log.e("本机地址: ", "res回来没" + value);
        if (value.startsWith("A55A0901")) {
            isGetDate = true;
            // Characters 8 and 9, the fifth byte of the frame, go through Utils.hexToTenString for
            // display and again for num1.
            bjyzYjyj.setText(getString(R.string.tv_local_address) + Utils.hexToTenString(value.substring(8, 10)));
            num1 = Integer.parseInt(Utils.hexToTenString(value.substring(8, 10)));
        } else if (value.startsWith("A55A0900")) {
            // A failure frame leaves isGetDate false, so the handler loop keeps re-sending the
            // query.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    /**
     * Each message sends the query and schedules the next one. It stops once isGetDate is true, or
     * once onDestroy nulls the handler. The retry is scheduled even when sendDate returned early
     * because the device was not connected.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity != null) {
                if (!isGetDate) {
                    sendDate(AsdContacts.GET_BJDZ);
                    if (handler != null) {
                        //未收到数据前定时重发
                        handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                    }
                }
            }
        }
    };

    @Override
    protected void notifySuccess() {
        // Starts the poll loop only when the Utils.notFastClick(1000) gate allows this call.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        // Called by the base setDate with the device's answer to the password sent from
        // showPswDialog(1).
        if (ok) {
            startActivity(new Intent(context, ChangBenJdzActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }


    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // MyApplication.psw is cleared by the base class on disconnect, so after a reconnect the
        // password is asked for again.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            //判断密码是否输入
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangBenJdzActivity.class).putExtra("num1", num1));
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queued poll is removed and the handler set to null, so no query goes out after
        // destroy.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }
}
