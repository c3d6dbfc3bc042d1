/*
 * Reads a mode number from the device, shows it as one of two labels, and opens
 * ChangeNbMoShiszActivity to change it. The poll starts at notifySuccess, allowed through by
 * Utils.notFastClick(1000), and resends AsdContacts.GET_NB_MSSZ every AsdContacts.timeover ms
 * until result sets isGetDate. Opening the change screen needs MyApplication.nbtwopsw, or a
 * successful password check reported to msgCheck.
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
 * 模式设置
 */
public class NbMoShiszActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * num1 starts at 1 and is passed to the change screen as "num1" whether or not a read has
     * succeeded.
     */
    private int num1 = 1, num2 = 1, num3 = 1, num4 = 2;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (NbMoShiszActivity.this == null) return;
            if (!isGetDate) {
                sendDate(AsdContacts.GET_NB_MSSZ);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = this;
        setTitle(R.string.activity_mode_settings);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume so the mode is read again the next time notifySuccess starts the poll.
        isGetDate = false;
        initdia(NbMoShiszActivity.this);
        setNotify();
    }

    @Override
    protected void result(String res) {
        Log.e("模式设置: ", "数据回来没" + res);
        if (res.startsWith("A55AAB01")) {
            // The byte after the header becomes num1. Only 0 shows lv_mode_one; any other value, 1
            // or 2 for example, shows lv_mode_two.
            num1 = Integer.parseInt(Utils.hexToTenString(res.substring(8, 10)));
            isGetDate = true;
            bjyzYjyj.setText(getString(R.string.tv_mode) + (num1 == 0
                    ? getString(R.string.lv_mode_one) : getString(R.string.lv_mode_two)));
        } else if (res.startsWith("A55AAB00")) {
            // A failed read keeps the poll going and shows a toast.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean success) {
        if (success) {
            startActivity(new Intent(context, ChangeNbMoShiszActivity.class)
                    .putExtra("num1", num1)
            );
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // This check uses nbtwopsw and dialog 3, not the nbonepsw and dialog 2 used by the other
        // screens here.
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            showPswDialog(3);
        } else {
            startActivity(new Intent(context, ChangeNbMoShiszActivity.class)
                    .putExtra("num1", num1)
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With handler null, a queued poll can run once more but does not reschedule.
        if (handler != null)
            handler = null;
    }
}
