/*
 * Lets the user edit two numbers, taken from the "num1" and "num2" extras, and writes both to the
 * device in one frame. The OK button asks for a password through showPswDialog(2) unless
 * MyApplication.nbonepsw is already set, and msgCheck continues after the dialog. send passes both
 * values through getFourDate behind the "A55AA480" prefix, then pads the frame and appends the
 * checksum and "AA". The handler resends the frame every AsdContacts.timeover until result sees
 * "A55AA481" and sets isGetDate.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;

public class ChangNBSdbdActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_chyjyj)
    EditText bjyzChyjyj;
    @BindView(R.id.bjyz_chejyj)
    EditText bjyzChejyj;
    @BindView(R.id.bjyz_chyjhj)
    EditText bjyzChyjhj;
    @BindView(R.id.bjyz_chejhj)
    EditText bjyzChejhj;
    @BindView(R.id.content_ll1)
    LinearLayout ll1;
    @BindView(R.id.content_ll2)
    LinearLayout ll2;
    @BindView(R.id.content_ll3)
    LinearLayout ll3;
    @BindView(R.id.content_ll4)
    LinearLayout ll4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chbaojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_manual_calibration);

        // A missing extra shows 0 in either row.
        bjyzChyjyj.setText(getIntent().getIntExtra("num1", 0) + "");
        ((TextView) ll1.getChildAt(0)).setText(R.string.tv_level_one_sensitivity);
        ((EditText) ll1.getChildAt(1)).setHint(R.string.hint_level_sensitivity);

        bjyzChejyj.setText(getIntent().getIntExtra("num2", 0) + "");
        ((TextView) ll2.getChildAt(0)).setText(R.string.tv_level_three_sensitivity);
        ((EditText) ll2.getChildAt(1)).setHint(R.string.hint_level_sensitivity);

        // Rows three and four stay hidden; both visible rows share one hint string.
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);

    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        // "A55AA480" is the failure reply and leaves the resend loop running. "A55AA481" stops the
        // loop and closes the screen after 1000 ms. Other replies are ignored.
        if (result.startsWith("A55AA480")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (result.startsWith("A55AA481")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void msgCheck(boolean success) {
        if (success) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    private void send() {
        // Both fields must be non-blank. No range check follows, so the raw digits go straight to
        // getFourDate.
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_level_one_sensitivity);
            return;
        }
        if (TextUtils.isEmpty(bjyzChejyj.getText().toString().trim())) {
            toastS(R.string.toast_level_three_sensitivity);
            return;
        }
        String date1 = getFourDate(bjyzChyjyj.getText().toString().trim());
        String date2 = getFourDate(bjyzChejyj.getText().toString().trim());
        // The frame order is prefix, then the first row's value, then the second row's value.
        String tmp = "A55AA480" + date1 + date2;
        tmp = getTwentyEightDate(tmp);
        // The checksum covers the padded frame; "AA" is appended afterwards.
        date = tmp + makeChecksum(tmp);
        Log.e("onClick: ", date + "AA");
        date = date + "AA";
        // Removing a queued message first keeps a single resend loop running, even after repeated
        // taps.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.nbonepsw)) {
            showPswDialog(2);
        } else {
            send();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick stops when no activity is current or the success reply has set isGetDate;
            // otherwise it sends date and schedules the next tick.
            if (mCurrentActivity == null) {
                return;
            }
            if (isGetDate) {
                return;
            }
            sendDate(date);
            // onDestroy sets handler to null, which ends the rescheduling.
            if (handler != null) {
                handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };


}
