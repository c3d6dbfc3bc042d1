/*
 * Edits the shield status of each channel, where each value must be 1 or 2, and writes all the
 * values in one frame. There are two channels, or four when AsdContacts.qytdh is neither 2 nor 0.
 * onCreate labels the rows and fills the fields from the "num1" to "num4" extras. send checks
 * every visible field and then builds the frame, which handler resends every AsdContacts.timeover
 * ms until result sees a success reply. The password flow uses MyApplication.psw and dialog type
 * 1, and msgCheck calls send after a passed check.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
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

public class ChangePingBiszActivity extends BlueSBaseActivity {

    /**
     * The four fields hold channel one to four in that order, matching the row labels set in
     * onCreate.
     */
    @BindView(R.id.bjyz_chyjyj)
    EditText bjyzChyjyj;
    @BindView(R.id.bjyz_chejyj)
    EditText bjyzChejyj;
    @BindView(R.id.bjyz_chyjhj)
    EditText bjyzChyjhj;
    @BindView(R.id.bjyz_chejhj)
    EditText bjyzChejhj;

    /**
     * The rows for channels three and four are shown or hidden as one, and send reads their
     * visibility to decide the frame length.
     */
    @BindView(R.id.content_ll1)
    LinearLayout ll1;
    @BindView(R.id.content_ll2)
    LinearLayout ll2;
    @BindView(R.id.content_ll3)
    LinearLayout ll3;
    @BindView(R.id.content_ll4)
    LinearLayout ll4;

    /**
     * Resend loop: it sends date and requeues itself until isGetDate is true or handler is nulled.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(date);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chbaojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_shield_settings);

        TextView ll1Text = (TextView) ll1.getChildAt(0);
        ll1Text.setText(R.string.tv_channel_one_status);
        // A missing extra shows 1 in the field.
        int chayjyj = getIntent().getIntExtra("num1", 1);
        bjyzChyjyj.setText(chayjyj + "");
        bjyzChyjyj.setHint(R.string.hint_shield_settings);
        // The key filter allows only the digits 1 and 2. A string such as "12" can still be typed,
        // and getRight rejects it.
        bjyzChyjyj.setKeyListener(DigitsKeyListener.getInstance("12"));

        TextView ll2Text = (TextView) ll2.getChildAt(0);
        ll2Text.setText(R.string.tv_channel_two_status);
        int chejyj = getIntent().getIntExtra("num2", 1);
        bjyzChejyj.setText(chejyj + "");
        bjyzChejyj.setHint(R.string.hint_shield_settings);

        // A qytdh of 0 is treated like 2, so unless a four-channel count was stored, only two rows
        // show.
        if (AsdContacts.qytdh == 2 || AsdContacts.qytdh == 0) {
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
        } else {
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            bjyzChejyj.setKeyListener(DigitsKeyListener.getInstance("12"));

            TextView ll3Text = (TextView) ll3.getChildAt(0);
            ll3Text.setText(R.string.tv_channel_three_status);
            int chayjhj = getIntent().getIntExtra("num3", 1);
            bjyzChyjhj.setText(chayjhj + "");
            bjyzChyjhj.setHint(R.string.hint_shield_settings);
            bjyzChyjhj.setKeyListener(DigitsKeyListener.getInstance("12"));

            TextView ll4Text = (TextView) ll4.getChildAt(0);
            ll4Text.setText(R.string.tv_channel_four_status);
            int chejhj = getIntent().getIntExtra("num4", 1);
            bjyzChejhj.setText(chejhj + "");
            bjyzChejhj.setHint(R.string.hint_shield_settings);
            bjyzChejhj.setKeyListener(DigitsKeyListener.getInstance("12"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String msg) {
        // A failure keeps isGetDate false, so the frame keeps being resent. Replies with other
        // prefixes are ignored.
        if (msg.startsWith("A55A0480")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (msg.startsWith("A55A0481")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            // The delay gives the success toast time to show before the screen closes.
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
        // With no password held yet, a dialog is shown instead of sending.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    /**
     * The fields are checked in channel order. The first empty or invalid one shows its own toast
     * and returns, so nothing is sent.
     */
    private void send() {
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_one_status);
            return;
        } else if (getRight(bjyzChyjyj) == false) {
            toastS(R.string.toast_channel_one_status_error);
            return;
        }
        if (TextUtils.isEmpty(bjyzChejyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_two_status);
            return;
        } else if (getRight(bjyzChejyj) == false) {
            toastS(R.string.toast_channel_two_status_error);
            return;
        }

        // With two channels set to 1 and 2, the frame is the header plus getTwoDate("1") and
        // getTwoDate("2"). With four channels visible, two more values are appended.
        String date = "A55A0480";
        date = date + getTwoDate(bjyzChyjyj.getText().toString().trim());
        date = date + getTwoDate(bjyzChejyj.getText().toString().trim());

        // Hidden rows are skipped entirely, so their field contents never reach the frame.
        if (ll3.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(bjyzChyjhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_three_status);
                return;
            } else if (getRight(bjyzChyjhj) == false) {
                toastS(R.string.toast_channel_three_status_error);
                return;
            }
            date = date + getTwoDate(bjyzChyjhj.getText().toString().trim());
        }
        if (ll4.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(bjyzChejhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_four_status);
                return;
            } else if (getRight(bjyzChejhj) == false) {
                toastS(R.string.toast_channel_four_status_error);
                return;
            }
            date = date + getTwoDate(bjyzChejhj.getText().toString().trim());
        }

        // getTwentyEightDate step first, then the checksum over its result, then the "AA" trailer, which is not
        // covered by the checksum.
        date = getTwentyEightDate(date);
        date = date + makeChecksum(date);
        date = date + "AA";
        Log.e("onClick: ", date);
        ChangePingBiszActivity.this.date = date;
        // Clearing pending messages restarts one loop instead of stacking another.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * After trimming, the value must be exactly "1" or "2". Values such as "0", "12" and the empty
     * string all return false.
     */
    public boolean getRight(EditText p) {
        String s = p.getText().toString().trim();
        if (s.equals("1") || s.equals("2")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handleMessage checks handler for null before requeuing, so this ends the resend loop.
        if (handler != null) {
            handler = null;
        }
    }
}
