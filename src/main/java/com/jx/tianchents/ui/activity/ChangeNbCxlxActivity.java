/*
 * Lets the user choose one of two application types on the shared activity_fszs layout and writes
 * the choice to a device as a hex frame through the inherited sendDate. A click needs
 * MyApplication.nbtwopsw, and when it is empty the dialog is shown with code 3. send writes the
 * frame into the inherited date field, and a Handler repeats it every AsdContacts.timeover ms
 * while isGetDate is false. The success prefix in result ends the repeats and finishes the screen
 * one second later.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.adapter.FloorAadapter;
import com.jx.tianchents.util.AsdContacts;

import java.util.ArrayList;
import java.util.List;

public class ChangeNbCxlxActivity extends BlueSBaseActivity {

    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_tv)
    TextView titlename;

    private List<String> list = new ArrayList<>();
    private FloorAadapter adapter;

    // 选择的编号
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fszs);
        ButterKnife.bind(this);

        // 设置标题
        setTitle(R.string.activity_application_type);
        titlename.setText(R.string.activity_application_type);

        // 设置选择数据
        list.add(getString(R.string.lv_tiancheng));
        list.add(getString(R.string.lv_rongxia));

        // num1 is taken as a 0-based position with default 0, and send transmits that position
        // unchanged. So num1 = 1 selects the second entry and is written back as 1. Values above 1
        // fall outside the list.
        index = getIntent().getIntExtra("num1",0);
        adapter = new FloorAadapter(list,mCurrentActivity);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 选择编号
                index = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spinner.setSelection(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared on each resume so that the resend loop is allowed to run for the
        // next send.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void msgCheck(boolean success) {
       // On true the frame goes out as if the password were already stored. On false nothing is
       // sent.
       if (success){
           send();
       }else {
           toastS(R.string.toast_password_error);
       }
    }

    @Override
    protected void result(String message) {
        // A failure reply leaves isGetDate false, so resending continues with the same frame.
        // Unmatched replies change nothing.
        if (message.startsWith("A55AA880")){
            // 失败
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        }else if (message.startsWith("A55AA881")){
            // 成功
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);

            // 关闭页面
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

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // This screen checks nbtwopsw instead of psw. When it is empty, only the dialog opens and
        // sending waits for msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)){
            showPswDialog(3);
            return;
        }
        send();
    }

    private void send(){
        // The 0-based position is sent unchanged (index 1 gives "1"). Order: getTwoDate, then
        // getTwentyEightDate over the whole string, then the checksum of that, then the "AA" trailer
        // outside the checksum.
        String da = "A55AA880" + getTwoDate(String.valueOf(index));
        da = getTwentyEightDate(da);
        da = da + makeChecksum(da);
        Log.e("onClick: ",da + "AA");
        date = da  + "AA";
        // Dropping the queued message keeps a single resend loop when the button is pressed again.
        // The new frame is then sent at once.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 重发数据
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Sends date and reschedules itself every AsdContacts.timeover ms until result sets
            // isGetDate, or until onDestroy has nulled the field.
            if (mCurrentActivity != null && !isGetDate){
                sendDate(date);
                if (handler != null){
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // The queued resend is removed, and with the field null no resend is rescheduled.
            handler.removeMessages(0);
            handler = null;
        }
    }
}
