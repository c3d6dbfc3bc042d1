/*
 * Edits one output delay value on a device and writes it back, resending the request until a
 * success reply arrives. The screen reuses a four-row layout, relabels the first row and hides the
 * other three. A tap on OK opens the password dialog when MyApplication.psw is empty; otherwise
 * send builds the frame, stores it in date and starts a Handler loop that calls sendDate every
 * AsdContacts.timeover ms. A reply starting A55A0281 sets isGetDate, which stops the loop, and the
 * screen closes a second later. A reply starting A55A0280 only shows a failure toast.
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
 * 修改输出延时
 */

public class ChangShuchuysActivity extends BlueSBaseActivity{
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
        setTitle(R.string.activity_output_delay);

        // The current value comes from the int extra "num1"; a missing extra shows as 0.
        bjyzChyjyj.setText(getIntent().getIntExtra("num1",0)+"");


        ((TextView)ll1.getChildAt(0)).setText(R.string.activity_output_delay);
        ((EditText)ll1.getChildAt(1)).setHint(R.string.hint_output_delay);

        // Only the first row is used here, so the other three rows are hidden and send never reads
        // their fields.
        ll2.setVisibility(View.GONE);
        ll3.setVisibility(View.GONE);
        ll4.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting isGetDate on each resume lets the resend loop run again after an earlier
        // success stopped it.
        isGetDate=false;
        initdia(mCurrentActivity);
        setNotify();
    }



    @Override
    protected void result(String result) {
        if (result.startsWith("A55A0280")) {
            isGetDate=false;
            toastS(R.string.toast_write_failed);
        }else if (result.startsWith("A55A0281")){
            isGetDate=true;
            toastS(R.string.toast_successfully_modified);
            // finish runs one second after the success reply.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
    }


    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    private void send(){
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_output_delay);
            return;
        }
        // The frame is built in a fixed order: header, value, getTwentyEightDate over the whole string,
        // checksum over that result, then "AA". Reordering these steps changes what the checksum
        // covers.
        String shuru="A55A0280";//应设置的值
        shuru+=getFourDate(bjyzChyjyj.getText().toString().trim());
        shuru=getTwentyEightDate(shuru);
        shuru+=makeChecksum(shuru);
        Log.e("onClick: ",shuru+"AA");
        date=shuru+"AA";
        // Clearing queued message 0 first keeps repeated taps from starting a second resend loop
        // alongside the first.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)){
            showPswDialog(1);
        }else {
            send();
        }
    }

    /**
     * Each message 0 sends the current frame and queues the next one after AsdContacts.timeover
     * ms; the chain ends once isGetDate is true or mCurrentActivity is null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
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
        // The queued resend is removed, so the loop ends with the screen.
        handler.removeMessages(0);
    }
}
