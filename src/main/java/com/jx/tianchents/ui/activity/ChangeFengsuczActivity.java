/*
 * Edits wind speed settings for two or four channels and writes them to a device, resending until
 * a success reply arrives. onCreate relabels the shared four-row layout and shows rows three and
 * four only when AsdContacts.qytdh is neither 0 nor 2; send later reads that visibility to decide
 * how many values go into the frame. After the password step, send validates each shown field,
 * builds the frame into date and starts the Handler loop. The loop stops when result sees a reply
 * starting A55A0781 and sets isGetDate. A reply starting A55A0780 only shows a failure toast.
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
 * 修改风速阈值
 */
public class ChangeFengsuczActivity extends BlueSBaseActivity {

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
        setTitle(R.string.activity_wind_speed);

        // All four fields are filled from extras num1 to num4, even when rows three and four end
        // up hidden. A missing extra shows 0, which send rejects.
        bjyzChyjyj.setText(getIntent().getIntExtra("num1",0)+"");
        bjyzChejyj.setText(getIntent().getIntExtra("num2",0)+"");
        bjyzChyjhj.setText(getIntent().getIntExtra("num3",0)+"");
        bjyzChejhj.setText(getIntent().getIntExtra("num4",0)+"");

        ((TextView)ll1.getChildAt(0)).setText(R.string.tv_channel_one);
        ((EditText)ll1.getChildAt(1)).setHint(R.string.hint_channel_one);


        ((TextView)ll2.getChildAt(0)).setText(R.string.tv_channel_two);
        ((EditText)ll2.getChildAt(1)).setHint(R.string.hint_channel_two);

        // For example, qytdh 0 or 2 keeps two channels, while 1 or 3 shows four.
        if (AsdContacts.qytdh==0||AsdContacts.qytdh==2){
            ll3.setVisibility(View.GONE);
            ll4.setVisibility(View.GONE);
        }else {
            ll3.setVisibility(View.VISIBLE);
            ll4.setVisibility(View.VISIBLE);

            ((TextView)ll3.getChildAt(0)).setText(R.string.tv_channel_three);
            ((EditText)ll3.getChildAt(1)).setHint(R.string.hint_channel_three);

            ((TextView)ll4.getChildAt(0)).setText(R.string.tv_channel_four);
            ((EditText)ll4.getChildAt(1)).setHint(R.string.hint_channel_four);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so a later write can start the resend loop again.
        isGetDate=false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void result(String result) {
        if (result.startsWith("A55A0780")){
            // A failure leaves isGetDate false, so a running loop keeps resending the same frame.
            isGetDate=false;
            toastS(R.string.toast_write_failed);
        }else if (result.startsWith("A55A0781")){//风速阈值--》写操作返回
            isGetDate=true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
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

    /**
     * Fields are checked in channel order, and the first problem stops the send. An empty field
     * shows a channel-specific toast, and a zero value shows that field's hint text.
     */
    private void send(){
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_one);
            return;
        }
        if (Integer.parseInt(bjyzChyjyj.getText().toString().trim())==0) {
            toastS(bjyzChyjyj.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(bjyzChejyj.getText().toString().trim())) {
            toastS(R.string.toast_channel_two);
            return;
        }
        if (Integer.parseInt(bjyzChejyj.getText().toString().trim())==0) {
            toastS(bjyzChejyj.getHint().toString());
            return;
        }
        // The header and channels one and two are appended before rows three and four are checked.
        // An early return there drops this local string, so date still holds the previous frame
        // and no new loop starts.
        String shuru="A55A0780";//应设置的值
        shuru+=getFourDate(bjyzChyjyj.getText().toString().trim());
        shuru+=getFourDate(bjyzChejyj.getText().toString().trim());

        // The visibility set in onCreate decides the frame length: two values when the rows are
        // hidden, four when they are shown.
        if (ll3.getVisibility()== View.VISIBLE){
            if (TextUtils.isEmpty(bjyzChyjhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_three);
                return;
            }
            if (Integer.parseInt(bjyzChyjhj.getText().toString().trim())==0) {
                toastS(bjyzChyjhj.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(bjyzChejhj.getText().toString().trim())) {
                toastS(R.string.toast_channel_four);
                return;
            }
            if (Integer.parseInt(bjyzChejhj.getText().toString().trim())==0) {
                toastS(bjyzChejhj.getHint().toString());
                return;
            }
            shuru+=getFourDate(bjyzChyjhj.getText().toString().trim());
            shuru+=getFourDate(bjyzChejhj.getText().toString().trim());
        }
        // getTwentyEightDate and the checksum must run after every channel has been appended, because
        // they cover the whole string.
        shuru=getTwentyEightDate(shuru);
        shuru+=makeChecksum(shuru);
        Log.e("onClick: ",shuru+"AA");
        date=shuru+"AA";
        // Clearing queued message 0 first keeps repeated taps to a single resend loop.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }
    /**
     * Each message 0 sends date and queues the next one after AsdContacts.timeover ms, until
     * isGetDate is true or mCurrentActivity is null.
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

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)){
            showPswDialog(1);
        }else {
            send();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Once the field is null, handleMessage skips queuing another message after its send.
            handler = null;
        }
    }
}
