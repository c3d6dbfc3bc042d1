/*
 * Lets the user edit one number of at most 99 and writes it to the device. The single visible row
 * is filled from the "num1" extra. The OK button asks for a password through showPswDialog(3)
 * unless MyApplication.nbtwopsw is already set, and msgCheck continues after the dialog. send
 * builds "A55AA780" plus the getTwoDate form of the value, pads it, and appends the checksum and
 * "AA". The handler resends the frame every AsdContacts.timeover until result sees "A55AA781".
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

public class ChangNbFsszActivity extends BlueSBaseActivity {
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
        setTitle(R.string.activity_wind_speed_time);
        bjyzChyjyj.setText(getIntent().getIntExtra("num1", 0) + "");
        ((TextView) ll1.getChildAt(0)).setText(R.string.activity_wind_speed_time);
        ((EditText) ll1.getChildAt(1)).setHint(R.string.hint_wind_speed_time);
        // Only the first row is used; the rest stay hidden.
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);

    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so that a later send starts a live resend loop.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        // "A55AA780" reports a failed write and leaves the loop resending. "A55AA781" sets
        // isGetDate, which stops the loop, and the screen closes after 1000 ms.
        if (result.startsWith("A55AA780")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (result.startsWith("A55AA781")) {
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
        // A blank field is refused before parsing, so parseInt never gets an empty string.
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_wind_speed_time);
            return;
        }

        String date1 = bjyzChyjyj.getText().toString().trim();
        // Nine digits always fit an int; a longer number counts as too large.
        int windSpeedTime = date1.length() > 9 ? Integer.MAX_VALUE : Integer.parseInt(date1);
        // For example, "150" is refused and the field's hint is shown as the toast, while "45" is
        // sent.
        if (windSpeedTime > 99) {
            toastS(bjyzChyjyj.getHint().toString());
            return;
        }

        date1 = getTwoDate(date1);
        String tmp = "A55AA780" + date1;
        tmp = getTwentyEightDate(tmp);
        // The checksum is taken over the padded frame; "AA" closes the frame afterwards.
        date = tmp + makeChecksum(tmp);
        Log.e("onClick: ", date + "AA");
        date = date + "AA";
        // Clearing any queued message first keeps a single resend loop running, even after
        // repeated taps.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            showPswDialog(3);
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
            // Each tick stops when no activity is current or success has set isGetDate; otherwise
            // it sends date again.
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
