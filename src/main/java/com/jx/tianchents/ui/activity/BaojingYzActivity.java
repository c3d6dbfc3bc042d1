/*
 * Reads four alarm-threshold values from the connected device, shows them, and passes them to
 * ChangeBaojingYzActivity for editing. Once notifySuccess fires, a Handler loop resends GET_BJYZ
 * every AsdContacts.timeover ms until result sees an A55A0101 reply and sets isGetDate. Editing
 * needs the session password in MyApplication.psw; when it is empty a password dialog opens, and
 * msgCheck receives the outcome.
 */
package com.jx.tianchents.ui.activity;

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

/**
 * 报警阈值
 */
public class BaojingYzActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * Start at 1 and are passed on as they are if editing opens before any reply has arrived.
     */
    private int num1 = 1;
    private int num2 = 1;
    private int num3 = 1;
    private int num4 = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //未收到数据前定时重发
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(AsdContacts.GET_BJYZ);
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
        setTitle(R.string.activity_baojingyz);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so the thresholds are requested again after returning from the
        // edit screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("报警阈值: ", "数据回来没" + result);
        // A55A0101: one-level warning, two-level warning, one-level alarm, two-level alarm, u16 each.
        if (result.startsWith("A55A0101")) {
            isGetDate = true;
            // The header is eight characters and each value takes the next four; a reply shorter
            // than 24 characters throws StringIndexOutOfBoundsException.
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 12)));
            num2 = Integer.parseInt(Utils.hexToTenString(result.substring(12, 16)));
            num3 = Integer.parseInt(Utils.hexToTenString(result.substring(16, 20)));
            num4 = Integer.parseInt(Utils.hexToTenString(result.substring(20, 24)));
            bjyzYjyj.setText(getString(R.string.tv_level_one_warning) + num1);
            bjyzEjyj.setText(getString(R.string.tv_level_two_warning) + num2);
            bjyzYjhj.setText(getString(R.string.tv_level_one_alarm) + num3);
            bjyzEjhj.setText(getString(R.string.tv_level_two_alarm) + num4);
        } else if (result.startsWith("A55A0100")) {
            // A failure reply leaves isGetDate false, so the running retry loop keeps resending
            // the request.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // The retry loop starts only when Utils.notFastClick(1000) returns true.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            openChange();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            // The 1 is handed to showPswDialog; the result of the password check arrives later
            // through msgCheck.
            showPswDialog(1);
        } else {
            openChange();
        }
    }

    private void openChange() {
        startActivity(new Intent(context, ChangeBaojingYzActivity.class).putExtra("num1", num1)
                .putExtra("num2", num2).putExtra("num3", num3).putExtra("num4", num4));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // With the field null, a message still queued is handled once more but can no longer
            // reschedule itself.
            handler = null;
        }
    }
}
