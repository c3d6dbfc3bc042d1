/*
 * Edits four alarm threshold values and writes them to a device as one frame, resending until a
 * success reply arrives. onCreate fills the four fields from int extras num1 to num4 and shows a
 * rule text, and OK either opens the password dialog or calls send directly. send checks every
 * field, requires the four numbers to be in non-decreasing order, builds the frame into date and
 * starts the Handler loop. A reply starting A55A0181 stops the loop through isGetDate and closes
 * the screen a second later. A reply starting A55A0180 only shows a failure toast.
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
 * 修改报警阈值
 */
public class ChangeBaojingYzActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_chyjyj)
    EditText bjyzChyjyj;
    @BindView(R.id.bjyz_chejyj)
    EditText bjyzChejyj;
    @BindView(R.id.bjyz_chyjhj)
    EditText bjyzChyjhj;
    @BindView(R.id.bjyz_chejhj)
    EditText bjyzChejhj;
    @BindView(R.id.bjyz_sm)
    TextView shuoming;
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
        setTitle(R.string.activity_baojingyz);

        // Missing extras show as 0, and four zeros pass the order check in send as equal values.
        bjyzChyjyj.setText(getIntent().getIntExtra("num1",0)+"");
        bjyzChejyj.setText(getIntent().getIntExtra("num2",0)+"");
        bjyzChyjhj.setText(getIntent().getIntExtra("num3",0)+"");
        bjyzChejhj.setText(getIntent().getIntExtra("num4",0)+"");


        shuoming.setVisibility(View.VISIBLE);
        shuoming.setText(R.string.tv_rule);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isGetDate is cleared on every resume so the resend loop can run again after an earlier
        // success stopped it.
        isGetDate=false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void result(String result) {
        if (result.startsWith("A55A0181")){//报警阈值--》写操作返回
            toastS(R.string.toast_successfully_modified);
            isGetDate=true;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }else if (result.startsWith("A55A0180")){
           // isGetDate stays false, so a loop already running keeps resending the same frame.
           isGetDate=false;
            toastS(R.string.toast_write_failed);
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
        if (TextUtils.isEmpty(MyApplication.psw)){
            showPswDialog(1);
        }else {
            send();
        }
    }


    private void send(){
        if (TextUtils.isEmpty(bjyzChyjyj.getText().toString().trim())) {
            toastS(R.string.toast_first_level_warning);
            return;
        }
        if (TextUtils.isEmpty(bjyzChejyj.getText().toString().trim())) {
            toastS(R.string.toast_second_level_warning);
            return;
        }
        if (TextUtils.isEmpty(bjyzChyjhj.getText().toString().trim())) {
            toastS(R.string.toast_first_alarm);
            return;
        }
        if (TextUtils.isEmpty(bjyzChejhj.getText().toString().trim())) {
            toastS(R.string.toast_second_alarm);
            return;
        }

        // Each value must not exceed the next. For example, 10, 20, 30, 40 passes, while 10, 30,
        // 20, 40 fails because the second value exceeds the third; equal neighbours are allowed.
        if (Integer.parseInt(bjyzChyjyj.getText().toString().trim())>Integer.parseInt(bjyzChejyj.getText().toString().trim())||
                Integer.parseInt(bjyzChejyj.getText().toString().trim())>Integer.parseInt(bjyzChyjhj.getText().toString().trim())
                ||Integer.parseInt(bjyzChyjhj.getText().toString().trim())>Integer.parseInt(bjyzChejhj.getText().toString().trim())){
            toastS(R.string.toast_data_error);
            return;
        }

        Log.e("onClick: ","A55A0180");
        // Values are appended in the same order they were checked, before getTwentyEightDate and the
        // checksum run over the whole string.
        String shuru="A55A0180";//应设置的值
        shuru+=getFourDate(bjyzChyjyj.getText().toString().trim());
        shuru+=getFourDate(bjyzChejyj.getText().toString().trim());
        shuru+=getFourDate(bjyzChyjhj.getText().toString().trim());
        shuru+=getFourDate(bjyzChejhj.getText().toString().trim());
        shuru=getTwentyEightDate(shuru);
        shuru+=makeChecksum(shuru);
        Log.e("onClick: ",shuru+"AA");
        date=shuru+"AA";
        // Removing message 0 before sending it keeps only one resend loop alive, even after
        // several taps.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }
    /**
     * Sends date on each message 0 and queues the next one after AsdContacts.timeover ms, until
     * isGetDate turns true or mCurrentActivity is null.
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
        if (handler != null) {
            // With the field null, handleMessage no longer queues a further message after its
            // send.
            handler = null;
        }
    }
}
