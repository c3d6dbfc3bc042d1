/*
 * Reads the device's output delay, shows it, and lets the user open ChangShuchuysActivity to
 * change it. After notifySuccess, the handler sends GET_SCYS and repeats every
 * AsdContacts.timeover until result sees a success reply and sets isGetDate. The change button
 * first asks for a password unless MyApplication.psw is already set. The dialog's outcome arrives
 * in msgCheck.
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

public class OutputDelayActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Holds the last delay that was read and passes it to the change screen. It stays at 100 until
     * a success reply is parsed.
     */
    private int num1 = 100;

    /**
     * Retry loop. It stops rescheduling once isGetDate is true, when no activity is current, or
     * when the handler is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity != null) {
                if (!isGetDate) {
                    sendDate(AsdContacts.GET_SCYS);
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_output_delay);
        // The layout is shared with other screens, and only the first row is used here.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag makes the loop read the value again when the screen returns, for
        // example from the change screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String value) {
        Log.e("输出延时: ", "数据回来没" + value);
        // On a success reply, the delay is the four hex characters after the eight-character
        // prefix. For example, in "A55A02010064", substring(8, 12) is "0064".
        if (value.startsWith("A55A0201")) {
            isGetDate = true;
            bjyzYjyj.setText(getString(R.string.tv_output_delay) + Utils.hexToTenString(value.substring(8, 12)));
            num1 = Integer.parseInt(Utils.hexToTenString(value.substring(8, 12)));
        } else if (value.startsWith("A55A0200")) {
            // The flag stays false, so the retry loop keeps asking.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

   @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // With no stored password, showPswDialog(1) opens and its result arrives in msgCheck.
        // Otherwise the change screen opens directly with num1.
        if (TextUtils.isEmpty(MyApplication.psw)) {
           showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangShuchuysActivity.class).putExtra("num1", num1));
        }
    }

    @Override
    protected void msgCheck(boolean success) {
        if (success) {
            startActivity(new Intent(context, ChangShuchuysActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }



    @Override
    protected void notifySuccess() {
        // Each message that passes Utils.notFastClick(1000) starts its own retry chain, alongside
        // any chain already running.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are not removed, so rescheduling stops at the next message, when it sees
        // the null handler.
        if (handler != null) {
            handler = null;
        }
    }
}
