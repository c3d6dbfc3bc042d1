/*
 * Lets the user set the address of each channel, two or four depending on AsdContacts.qytdh, and
 * write them to the device. onCreate fills the fields from the intent extras num1 to num4 and
 * hides rows 3 and 4 for two-channel setups. send validates each shown field, rejects repeated
 * addresses, builds the frame in date and starts a handler loop. The loop resends every
 * AsdContacts.timeover until result sees the success reply, which sets isGetDate and closes the
 * screen after 1000 ms.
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

/**
 * 通道地址设置
 */
public class ChangeTongDaodzActivity extends BlueSBaseActivity {
    /**
     * Rows 1 and 2 are always shown, and rows 3 and 4 are shown or hidden together. send and
     * hasDuplicate read this visibility to know how many channels are in use.
     */
    @BindView(R.id.content_ll1)
    LinearLayout ll1;
    @BindView(R.id.content_ll2)
    LinearLayout ll2;
    @BindView(R.id.content_ll3)
    LinearLayout ll3;
    @BindView(R.id.content_ll4)
    LinearLayout ll4;
    @BindView(R.id.bjyz_chyjyj)
    EditText bjyzChyjyj;
    @BindView(R.id.bjyz_chejyj)
    EditText bjyzChejyj;
    @BindView(R.id.bjyz_chyjhj)
    EditText bjyzChyjhj;
    @BindView(R.id.bjyz_chejhj)
    EditText bjyzChejhj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chbaojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_channel_settings);
        //通道号
        ((TextView) ll1.getChildAt(0)).setText(R.string.tv_channel_one_address);
        Log.e("adfadfadf", "通道1地址：" + getIntent().getIntExtra("num1", 1) + "通道2地址：" + getIntent().getIntExtra("num2", 1));
        // A missing extra defaults to 1, so the field shows 1 when the caller passed no value.
        bjyzChyjyj.setText(getIntent().getIntExtra("num1", 1) + "");
        bjyzChyjyj.setHint(R.string.hint_channel_one_address);
        //通道号
        ((TextView) ll2.getChildAt(0)).setText(R.string.tv_channel_two_address);
        bjyzChejyj.setText(getIntent().getIntExtra("num2", 1) + "");
        bjyzChejyj.setHint(R.string.hint_channel_two_address);
        // With qytdh equal to 0 or 2 only two channels are shown. Rows 3 and 4 are hidden, and
        // send leaves their addresses out of the frame.
        if (AsdContacts.qytdh == 0 || AsdContacts.qytdh == 2) {
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
        } else {
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);
            ((TextView) ll3.getChildAt(0)).setText(R.string.tv_channel_three_address);
            bjyzChyjhj.setText(getIntent().getIntExtra("num3", 1) + "");
            bjyzChyjhj.setHint(R.string.hint_channel_three_address);
            ((TextView) ll4.getChildAt(0)).setText(R.string.tv_channel_four_address);
            bjyzChejhj.setText(getIntent().getIntExtra("num4", 1) + "");
            bjyzChejhj.setHint(R.string.hint_channel_four_address);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume so that a later send starts the resend loop again.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String value) {
        // A write-failed reply keeps the loop resending the same frame; only the success reply
        // stops it.
        if (value.startsWith("A55A0580")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (value.startsWith("A55A0581")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChangeTongDaodzActivity.this.finish();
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

    private void send() {
        // Fields are checked in order for empty text and then for the range in getRight, so the
        // first bad field decides the toast.
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_one_address);
            return;
        }
        if (!getRight(bjyzChyjyj)) {
            toastS(R.string.toast_channel_one_address_error);
            return;
        }
        if (TextUtils.isEmpty(bjyzChejyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_two_address);
            return;
        }
        if (!getRight(bjyzChejyj)) {
            toastS(R.string.toast_channel_two_address_error);
            return;
        }
        // Built from the first two channels before the optional ones are checked. Any early return
        // below discards it unsent.
        String s = "A55A0580"
                + getTwoDate(bjyzChyjyj.getText().toString().trim())
                + getTwoDate(bjyzChejyj.getText().toString().trim());
        // Visibility, set in onCreate from qytdh, decides whether the third and fourth addresses
        // are validated and appended. The frame therefore carries two or four address fields.
        if (ll3.getVisibility()
                == View.VISIBLE) {
            if (TextUtils.isEmpty(bjyzChyjhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_three_address);
                return;
            }
            if (!getRight(bjyzChyjhj)) {
                toastS(R.string.toast_channel_three_address_error);
                return;
            }
            s += getTwoDate(bjyzChyjhj.getText().toString().trim());
        }
        if (ll4.getVisibility()
                == View.VISIBLE) {
            if (TextUtils.isEmpty(bjyzChejhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_four_address);
                return;
            }
            if (!getRight(bjyzChejhj)) {
                toastS(R.string.toast_channel_four_address_error);
                return;
            }
            s += getTwoDate(bjyzChejhj.getText().toString().trim());
        }
        // The duplicate check runs after every used field has passed validation, so hasDuplicate
        // compares only filled, in-range values.
        if (hasDuplicate()) {
            toastS(R.string.toast_channel_hint);
            return;
        }

        s = getTwentyEightDate(s);
        // The checksum covers the getTwentyEightDate result; AA is appended after it.
        s = s + makeChecksum(s);
        Log.e("onClick: ", s + "AA");
        date = s + "AA";
        // Dropping queued messages first keeps a single resend chain if OK is pressed again.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }


    @OnClick(R.id.btn_ok)
    public void onClick() {
        // With no stored app password the dialog comes first, and send follows from
        // msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Rescheduling stops once isGetDate is true or mCurrentActivity is null.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(date);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };


    /**
     * Accepts values from 1 to 255. For example, 0 and 256 fail and 255 passes. The trimmed text
     * is parsed once for each bound.
     */
    public boolean getRight(EditText editText) {
        return Integer.parseInt(editText.getText().toString().trim()) > 0 && Integer.parseInt(editText.getText().toString().trim()) < 256;
    }

    /**
     * True when any two used addresses are equal. With ll3 visible all four fields are compared,
     * which relies on ll3 and ll4 being shown together as onCreate does. Leading zeros are dropped
     * first, so 01 and 1 are the same address.
     */
    public boolean hasDuplicate() {
        String s = bjyzChyjyj.getText().toString().trim().replaceFirst("^0+", "");
        String s1 = bjyzChejyj.getText().toString().trim().replaceFirst("^0+", "");
        String s2 = bjyzChyjhj.getText().toString().trim().replaceFirst("^0+", "");
        String s3 = bjyzChejhj.getText().toString().trim().replaceFirst("^0+", "");
        if (ll3.getVisibility() == View.VISIBLE) {
            return s.equals(s1) || s.equals(s2) || s.equals(s3) || s1.equals(s2) || s1.equals(s3) || s2.equals(s3);
        }
        // With only two channels in use, the third and fourth fields are ignored even if they hold
        // text.
        return s.equals(s1);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once this is null, handleMessage finds handler null and schedules no further sends.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void notifySuccess() {
    }
}
