/*
 * Reads an NB device's wind speed time and opens the screen that changes it. When the link is
 * ready, notifySuccess starts a handler loop that sends GET_NB_FSSJ every AsdContacts.timeover.
 * The loop runs until result sees an "A55AA701" reply and sets isGetDate. The value is shown and
 * stored in num1, which goes to ChangNbFsszActivity either directly from onClick or from msgCheck
 * after the password dialog succeeds.
 */
package com.jx.tianchents.ui.activity;

import android.annotation.SuppressLint;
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
 * description：风速时间
 */
public class NbFengSusjActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Sent to the change screen as it is if no reply has arrived yet, so 1 acts as the starting
     * value.
     */
    private int num1 = 1;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Each message sends one request. The loop stops when isGetDate is set, the activity is
        // gone or handler is null.
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            if (isGetDate) return;
            sendDate(AsdContacts.GET_NB_FSSJ);
            if (handler != null)
                handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_wind_speed_time);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so the value is read again after coming back from the change
        // screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("风速时间: ", "数据回来没" + result);
        // Characters 8 and 9, the pair after the four-pair header, are converted once for the
        // label and again for num1. The conversion has to yield a decimal integer string, or
        // parseInt throws.
        if (result.startsWith("A55AA701")) {
            isGetDate = true;
            bjyzYjyj.setText(getString(R.string.tv_wind_speed_time) + Utils.hexToTenString(result.substring(8, 10)));
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 10)));
        } else if (result.startsWith("A55AA700")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // The loop starts only when Utils.notFastClick(1000) returns true.
        if (Utils.notFastClick(1000))
            handler.sendEmptyMessage(0);
    }

    @Override
    protected void msgCheck(boolean isCheckSuccess) {
        if (isCheckSuccess) {
            startActivity(new Intent(context, ChangNbFsszActivity.class).putExtra("num1", num1));
        } else
            toastS(R.string.toast_password_error);
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // When MyApplication.nbtwopsw is empty, showPswDialog(3) runs first and msgCheck opens the
        // change screen on success.
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            showPswDialog(3);
        } else
            startActivity(new Intent(context, ChangNbFsszActivity.class).putExtra("num1", num1));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field keeps a message already queued from queuing another after it sends.
        if (handler != null) {
            handler = null;
        }
    }

}
