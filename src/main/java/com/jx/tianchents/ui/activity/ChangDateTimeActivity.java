/*
 * Edits the device's date and time and writes them as command 08 with op 80. The fields are
 * prefilled from the "num1" extra and checked against fixed ranges before being packed into a
 * frame. A Handler then resends that frame every AsdContacts.timeover ms until result() sees the
 * success reply. When no password is known, the password dialog comes first, and its outcome
 * returns in msgCheck(). The shared isGetDate flag is what stops the resend loop.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;

import java.util.ArrayList;

/**
 * 修改日期时间
 */
public class ChangDateTimeActivity extends BlueSBaseActivity {
    @BindView(R.id.rq_year)
    EditText rqYear;
    @BindView(R.id.rq_month)
    EditText rqMonth;
    @BindView(R.id.rq_day)
    EditText rqDay;
    @BindView(R.id.rq_hour)
    EditText rqHour;
    @BindView(R.id.rq_minute)
    EditText rqMinute;
    @BindView(R.id.rq_second)
    EditText rqSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chdatetime);
        ButterKnife.bind(this);
        setTitle(R.string.activity_date);
        // "num1": year (two digits), month, day, hour, minute, second.
        ArrayList<String> date = getIntent().getStringArrayListExtra("num1");
        EditText[] fields = {rqYear, rqMonth, rqDay, rqHour, rqMinute, rqSecond};
        // Stops at the shorter of the list and the six fields, so a short or absent extra leaves
        // the remaining fields blank.
        for (int i = 0; date != null && i < fields.length && i < date.size(); i++) {
            fields[i].setText(date.get(i));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume; the resend loop itself only starts from send().
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {
    }

    @Override
    protected void result(String result) {
        // The A55A0880 reply is reported as a failed write. isGetDate stays false, so the handler
        // keeps resending the frame.
        if (result.startsWith("A55A0880")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (result.startsWith("A55A0881")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            // Waits one second so the success toast is seen before the screen closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    private void send() {
        EditText[] fields = {rqYear, rqMonth, rqDay, rqHour, rqMinute, rqSecond};
        // Bounds per field, in field order. For example, a month of 13 or an hour of 24 is
        // rejected and nothing is sent.
        int[] min = {0, 1, 1, 0, 0, 0};
        int[] max = {99, 12, 31, 23, 59, 59};
        String s = "A55A0880";
        for (int i = 0; i < fields.length; i++) {
            String v = fields[i].getText().toString().trim();
            if (TextUtils.isEmpty(v) || Integer.parseInt(v) < min[i] || Integer.parseInt(v) > max[i]) {
                toastS(R.string.toast_data_error);
                return;
            }
            s += getTwoDate(v);
        }
        s = getTwentyEightDate(s);
        s = s + makeChecksum(s);
        Log.e("onClick: ", s + "AA");
        date = s + "AA";
        // Removing pending messages first keeps a second tap from starting a second resend chain
        // alongside the first.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reschedules itself only while the screen exists and no success has arrived. A
            // success reply ends the chain by setting isGetDate.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(date);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }
}
