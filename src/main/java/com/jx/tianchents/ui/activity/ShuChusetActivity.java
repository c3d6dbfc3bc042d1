/*
 * Each of the eight rows stands for one output. A tap records that output's number in sch, and
 * once a password is known, read() asks the device for the output's channel and event. The Handler
 * resends the request every AsdContacts.timeover ms while isGetDate is false. result() stops the
 * resending and opens ChangeShuChusetActivity with the values read.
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
 * 输出设置：八路输出，点击一路读取它的通道和事件后进入修改
 */
public class ShuChusetActivity extends BlueSBaseActivity {
    @BindView(R.id.scsz1)
    TextView scsz1;
    @BindView(R.id.scsz2)
    TextView scsz2;
    @BindView(R.id.scsz3)
    TextView scsz3;
    @BindView(R.id.scsz4)
    TextView scsz4;
    @BindView(R.id.scsz5)
    TextView scsz5;
    @BindView(R.id.scsz6)
    TextView scsz6;
    @BindView(R.id.scsz7)
    TextView scsz7;
    @BindView(R.id.scsz8)
    TextView scsz8;

    /**
     * The output picked, as the frame carries it (01..08).
     */
    private String sch;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //未收到数据前定时重发
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(date);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shuchuset);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_output_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set to true on resume, so nothing is polled until a row is tapped, including after
        // returning from the edit screen.
        isGetDate = true;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {
    }

    @OnClick({R.id.scsz1, R.id.scsz2, R.id.scsz3, R.id.scsz4, R.id.scsz5, R.id.scsz6, R.id.scsz7, R.id.scsz8})
    public void onViewClicked(View view) {
        TextView[] rows = {scsz1, scsz2, scsz3, scsz4, scsz5, scsz6, scsz7, scsz8};
        // Row i maps to output i + 1, so the third row gives sch "03". A view matching no row
        // leaves sch as it was.
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] == view) {
                sch = getTwoDate(String.valueOf(i + 1));
            }
        }
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            read();
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            read();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    private void read() {
        // A read of command 0D with op 00; the output number is the first payload byte.
        String s = getTwentyEightDate("A55A0D00" + sch);
        date = s + makeChecksum(s) + "AA";
        isGetDate = false;
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void result(String result) {
        Log.e("输出设置: ", "数据回来没" + result);
        // A55A0D01: output, channel, event, one byte each.
        if (result.startsWith("A55A0D01" + sch)) {
            isGetDate = true;
            startActivity(new Intent(context, ChangeShuChusetActivity.class).putExtra("sch", sch)
                    .putExtra("tdh", Utils.hexToTenString(result.substring(10, 12)))
                    .putExtra("shijian", Utils.hexToTenString(result.substring(12, 14))));
        } else if (result.startsWith("A55A0D00")) {
            // This reply marks a failed read. isGetDate stays false, so the request keeps being
            // resent.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }
}
