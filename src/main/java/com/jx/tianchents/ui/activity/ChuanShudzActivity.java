/*
 * Reads a transport address from a connected device, shows it, and opens ChangChuanShudzActivity
 * to change it. Once notifySuccess fires, the handler sends the GET_CSDZ request every
 * AsdContacts.timeover ms until result receives the success prefix. That reply sets isGetDate and
 * stores the parsed address. The change button passes the last address read as num1, after a
 * password dialog when no password is stored.
 */
package com.jx.tianchents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

public class ChuanShudzActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Address from the last success reply; it stays 1 until one arrives.
     */
    private int num1 = 1;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null == mCurrentActivity) return;

            if (!isGetDate) {
                sendDate(AsdContacts.GET_CSDZ);
                if (null == handler) return;
                handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;

        setTitle(R.string.activity_transport_address);
        // Only the first of the layout's four text rows is used on this screen.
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
        // The request loop starts only when Utils.notFastClick(1000) allows it.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void result(String res) {
        if (res.startsWith("A55A1001")) {
            isGetDate = true;
            // The two characters right after the 8-character prefix go through hexToTenString; the
            // result is shown after the label and parsed into num1.
            bjyzYjyj.setText(getString(R.string.tv_transport_address) + Utils.hexToTenString(res.substring(8, 10)));
            num1 = Integer.parseInt(Utils.hexToTenString(res.substring(8, 10)));
        } else if (res.startsWith("A55A1000")) {
            // A failure reply leaves isGetDate false, so the handler sends the request again at
            // its next tick.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void msgCheck(boolean isCheck) {
        // The edit screen opens here only after the password dialog reports success.
        if (isCheck) {
            startActivity(new Intent(context, ChangChuanShudzActivity.class)
                    .putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangChuanShudzActivity.class)
                    .putExtra("num1", num1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field null, a tick still queued cannot reschedule the request.
        if (null != handler) {
            handler = null;
        }
    }
}
