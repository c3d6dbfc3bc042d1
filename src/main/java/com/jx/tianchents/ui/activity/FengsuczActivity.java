/*
 * Reads wind-speed difference values for up to four channels and opens ChangeFengsuczActivity so
 * the user can edit them. It polls the same way as the fan-speed screen: after notifySuccess, the
 * handler sends GET_FSCZ every AsdContacts.timeover ms until result accepts a reply. A reply
 * starting with "A55A0701" holds four 2-byte values, and any other reply is treated as a failure.
 * The change screen is opened after a password check when MyApplication.psw is empty.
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
 * 风速差值
 */
public class FengsuczActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * The four channel values from the last reply, each 1 until a reply arrives. They are passed
     * as the extras "num1" to "num4".
     */
    private int num1 = 1;
    private int num2 = 1;
    private int num3 = 1;
    private int num4 = 1;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //数据回来没
            if (mCurrentActivity != null && !isGetDate) {
                // Resent until a reply sets isGetDate. onResume clears the flag again.
                sendDate(AsdContacts.GET_FSCZ);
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
        setTitle(R.string.activity_wind_speed);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }


    /**
     * 数据处理
     */
    @Override
    protected void result(String result) {
        Log.e("风速差值: ", "数据回来没" + result);
        // The reply must be at least 24 characters long, because the values are read from
        // characters 8 to 24 regardless of the channel count.
        if (result.startsWith("A55A0701")) {
            isGetDate = true;
            bjyzYjyj.setText(getString(R.string.tv_channel_one_wind) + Utils.hexToTenString(result.substring(8, 12)));
            bjyzEjyj.setText(getString(R.string.tv_channel_two_wind) + Utils.hexToTenString(result.substring(12, 16)));
            // When AsdContacts.qytdh is 0 or 2, channels three and four are shown blank. num3 and
            // num4 are still parsed below and passed on.
            if (AsdContacts.qytdh == 0 || AsdContacts.qytdh == 2) {
                bjyzYjhj.setText("");
                bjyzEjhj.setText("");
            } else {
                bjyzYjhj.setText(getString(R.string.tv_channel_three_wind) + Utils.hexToTenString(result.substring(16, 20)));
                bjyzEjhj.setText(getString(R.string.tv_channel_four_wind) + Utils.hexToTenString(result.substring(20, 24)));
            }
            // Each channel is four hex characters. For example, "01F4" gives 500.
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 12)));
            num2 = Integer.parseInt(Utils.hexToTenString(result.substring(12, 16)));
            num3 = Integer.parseInt(Utils.hexToTenString(result.substring(16, 20)));
            num4 = Integer.parseInt(Utils.hexToTenString(result.substring(20, 24)));
        } else {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // Utils.notFastClick(1000) gates repeated notifySuccess calls, so a second polling loop is
        // not started.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean isCheck) {
        if (isCheck) {
            startActivity(new Intent(context,
                    ChangeFengsuczActivity.class).putExtra("num1", num1).putExtra("num2", num2)
                    .putExtra("num3", num3).putExtra("num4", num4));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // With no stored password, dialog 1 is shown and msgCheck opens the screen on success.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context,
                    ChangeFengsuczActivity.class).putExtra("num1", num1).putExtra("num2", num2)
                    .putExtra("num3", num3).putExtra("num4", num4));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once handler is null, handleMessage no longer schedules another poll.
        if (handler != null) {
            handler = null;
        }
    }
}
