/*
 * Reads a fan-speed setting through the connection handled by BlueSBaseActivity and opens
 * ChangeFszsActivity so the user can change it. After notifySuccess, the handler sends GET_FSZS
 * and re-sends it every AsdContacts.timeover ms until result receives a valid reply and sets
 * isGetDate. onResume clears isGetDate, so the next notifySuccess starts a new polling loop. The
 * change screen first needs a password dialog when MyApplication.psw is empty, and msgCheck
 * receives the outcome of that check.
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
 * 风扇转数
 */
public class FengShanZsActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * Last speed read from the device, or 1 until a reply arrives. It is passed to the change
     * screen as the "num1" extra.
     */
    private int num1 = 1;
    private int num2 = 1;
    private int num3 = 1;
    private int num4 = 1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop ends by not rescheduling itself once isGetDate is true or the activity
            // reference is gone.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(AsdContacts.GET_FSZS);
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
        setTitle(R.string.activity_fan_speed);
        // This screen fills only the first text view, so the other three are hidden.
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
    protected void notifySuccess() {
        // Utils.notFastClick(1000) gates repeated notifySuccess calls, so a second polling loop is
        // not started on top of a running one.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void result(String result) {
        Log.e("风扇转速: ", "数据回来没" + result);
        if (result.startsWith("A55A0301")) {
            isGetDate = true;
            // Two hex characters just after the four-byte header hold the speed. For example,
            // "A55A03010A" gives 10.
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 10)));
            bjyzYjyj.setText(getString(R.string.tv_fan_speed) + num1 + getString(R.string.tv_gear));
        } else if (result.startsWith("A55A0300")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void msgCheck(boolean isCheck) {
        if (isCheck) {
            startActivity(new Intent(context,
                    ChangeFszsActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }


    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // With no stored password, dialog 1 is shown and the screen opens only from msgCheck.
        // Otherwise it opens directly.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context,
                    ChangeFszsActivity.class).putExtra("num1", num1));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queued poll is removed, and nulling handler keeps handleMessage from scheduling
        // another.
        if (handler != null) {
            handler.removeMessages(0);
            handler = null;
        }
    }
}
