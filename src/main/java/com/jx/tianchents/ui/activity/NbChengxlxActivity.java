/*
 * Reads an NB device's program type over the link handled by BlueSBaseActivity and opens the
 * screen that changes it. When the base class reports the link ready through notifySuccess, the
 * handler sends the GET_NB_CXLX request every AsdContacts.timeover. It keeps sending until result
 * sees a success reply and sets isGetDate. The decoded value is kept in num1 and passed to
 * ChangeNbCxlxActivity, either directly from onClick or from msgCheck after the password dialog
 * succeeds.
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
 * description：程序类型
 */
public class NbChengxlxActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    private int num1 = 0;
    private int num2 = 1;
    private int num3 = 1;
    private int num4 = 2;


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            if (isGetDate) return;
            sendDate(AsdContacts.GET_NB_CXLX);
            if (handler != null)
                handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_application_type);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so the value is read again after returning, for example from the
        // change screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("程序类型: ", "数据回来没" + result);
        // Replies are hex strings in which "A55AA801" marks success and characters 8 to 9 hold the
        // value. For example, "A55AA80101…" sets num1 to 1 and shows the rongxia label; a value
        // other than 0 or 1 is stored but leaves the text unchanged.
        if (result.startsWith("A55AA801")) {
            isGetDate = true;
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 10)));
            if (num1 == 0) {
                bjyzYjyj.setText(R.string.lv_tiancheng);
            } else if (num1 == 1) {
                bjyzYjyj.setText(R.string.lv_rongxia);
            }
        } else if (result.startsWith("A55AA800")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // The polling loop starts only when Utils.notFastClick(1000) returns true.
        if (Utils.notFastClick(1000))
            handler.sendEmptyMessage(0);
    }

    @Override
    protected void msgCheck(boolean isCheckSuccess) {
        // Receives the outcome of the password dialog opened from onClick. The current num1 goes
        // to the change screen, and it is 0 if no reply has arrived yet.
        if (isCheckSuccess)
            startActivity(new Intent(context, ChangeNbCxlxActivity.class).putExtra("num1", num1));
        else
            toastS(R.string.toast_password_error);
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // When MyApplication.nbtwopsw is empty, showPswDialog(3) runs first and msgCheck continues
        // from there; otherwise the change screen opens at once.
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            showPswDialog(3);
        } else
            startActivity(new Intent(context, ChangeNbCxlxActivity.class).putExtra("num1", num1));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field stops the loop. A message already queued still sends once, but its
        // null check keeps it from queuing another.
        if (handler != null) {
            handler = null;
        }
    }
}
