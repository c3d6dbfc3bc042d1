/*
 * Shows one learning-mode status read from a connected device and lets the user open a screen to
 * change it. On resume it arms a polling loop: each device notification may post message 0 to the
 * handler. The handler sends the GET_ZXX request and reposts itself after AsdContacts.timeover
 * until result() parses a success reply and sets isGetDate. The parsed value is kept in num1 and
 * handed to ChangeZiXueXiActivity. That happens directly, or after a password check when
 * MyApplication.psw is empty.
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

public class ZiXuexiActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * num1 holds the last status code read from the device; it stays 1 until a reply is parsed, so
     * the change screen receives 1 if no data has arrived.
     */
    private int num1 = 1, num2 = 1, num3 = 1,num4 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);

        context = mCurrentActivity;
        setTitle(R.string.activity_learning);

        // The shared layout has four status rows; only the first row is used on this screen.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdia(mCurrentActivity);
        // Cleared on every resume so the status is requested again each time the screen returns to
        // the foreground.
        isGetDate = false;
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("自学习: ", "数据回来没" + result);
        if (result.startsWith("A55A0E01")) {
            // Takes the two characters right after the eight-character prefix; only codes 1 and 2
            // change the text, any other value leaves it as it was.
            num1 = Integer.parseInt(Utils.hexToTenString(result.substring(8, 10)));
            isGetDate = true;
            if (num1 == 1) {
                bjyzYjyj.setText(R.string.tv_status_on);
            } else if (num1 == 2) {
                bjyzYjyj.setText(R.string.tv_status_off);
            }
        } else if (result.startsWith("A55A0E00")) {
            // Leaves isGetDate false, so the already scheduled delayed message sends the request
            // again.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // Posts message 0 only when Utils.notFastClick(1000) returns true.
        if (Utils.notFastClick(1000))
            handler.sendEmptyMessage(0);
    }    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) {
                return;
            }
            // Once a success reply has set isGetDate the loop stops; until then each message sends
            // one request and schedules the next.
            if (!isGetDate) {
                sendDate(AsdContacts.GET_ZXX);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw))
            showPswDialog(1);
        else
            startActivity(new Intent(context, ChangeZiXueXiActivity.class).putExtra("num1", num1));
    }

    @Override
    protected void msgCheck(boolean isCheck) {
        if (isCheck) {
            startActivity(new Intent(context, ChangeZiXueXiActivity.class)
                    .putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field null, handleMessage no longer reposts, which ends the polling loop.
        if (handler != null)
            handler = null;
    }
}
