/*
 * Lets the user pick one of four gears from a spinner and writes the choice to a device as a hex
 * frame through the inherited sendDate. A click needs MyApplication.psw to be set. send then
 * stores the frame in the inherited date field and starts a Handler loop that resends it every
 * AsdContacts.timeover ms while isGetDate is false. result reads each reply: the success prefix
 * sets isGetDate, which ends the loop, and closes the screen a second later.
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

/**
 * 风速转数
 */
public class ChangeFszsActivity extends BlueSBaseActivity {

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
        setTitle(R.string.activity_fan_speed);
        titlename.setText(R.string.activity_fan_speed);

        // 设置选择数据
        list.add(getString(R.string.lv_first_gear));
        list.add(getString(R.string.lv_two_gear));
        list.add(getString(R.string.lv_three_gear));
        list.add(getString(R.string.lv_four_gear));

        // num1 is read as 1-based and turned into a spinner position, and a missing extra gives
        // position 0. For example, num1 = 3 gives index 2, the third gear. Only values 1 to 4 land
        // inside the list.
        index = getIntent().getIntExtra("num1",1)-1;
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
        // The flag is cleared on every resume, so a frame sent from this screen is resent until a
        // new success reply arrives.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void msgCheck(boolean ok) {
       if (ok){
           send();
       }else {
           toastS(R.string.toast_password_error);
       }
    }

    @Override
    protected void result(String message) {
        // A failure reply leaves isGetDate false, so the queued resend keeps sending the same
        // frame. A reply that matches neither prefix changes nothing.
        if (message.startsWith("A55A0380")){
            // 失败
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        }else if (message.startsWith("A55A0381")){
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
        // With no stored password, the dialog is shown and nothing is sent here. Sending then
        // happens only through msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.psw)){
            showPswDialog(1);
            return;
        }
        send();
    }

    private void send(){
        // The frame is built in this order: prefix, then the 1-based gear (index 2 gives "3")
        // through getTwoDate, then getTwentyEightDate over the whole string, then the checksum of that
        // result. The trailer "AA" is added after and is not checksummed.
        String da = "A55A0380" + getTwoDate(String.valueOf(index + 1));
        da = getTwentyEightDate(da);
        da = da + makeChecksum(da);
        Log.e("onClick: ",da + "AA");
        date = da  + "AA";
        // Removing the queued message means a second click restarts a single resend loop instead
        // of running two at once. sendEmptyMessage then sends the new frame at once.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 重发数据
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each delivery sends date once and queues the next one, so the frame repeats every
            // AsdContacts.timeover ms until result sets isGetDate.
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
        // Only the field is cleared. A resend already queued still reaches handleMessage, which
        // then schedules nothing further because the field is null.
        if (handler != null){
            handler = null;
        }
    }
}
