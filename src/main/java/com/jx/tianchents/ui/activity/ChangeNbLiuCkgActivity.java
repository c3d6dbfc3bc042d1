/*
 * Lets the user switch the process flag to open or close on the shared activity_fszs layout and
 * writes it to a device as a hex frame through the inherited sendDate. A click needs
 * MyApplication.nbonepsw, and when it is empty the dialog is shown with code 2. send stores the
 * frame in the inherited date field, and a Handler resends it every AsdContacts.timeover ms while
 * isGetDate is false. A success reply in result stops the resending and finishes the screen after
 * one second.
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
 * 流程开关
 */
public class ChangeNbLiuCkgActivity extends BlueSBaseActivity {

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
        setTitle(R.string.activity_process_switch);
        titlename.setText(R.string.activity_process_switch);

        // 设置选择数据
        list.add(getString(R.string.lv_open));
        list.add(getString(R.string.lv_close));

        // num1 is 1-based and is turned into a spinner position that defaults to 0 (open). For
        // example, num1 = 2 gives index 1, which is close. Only 1 and 2 fall inside the list.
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
        // The flag is reset on every resume, so the resend loop can run for a frame sent after
        // returning to this screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void msgCheck(boolean success) {
       // true sends the frame exactly as a click with a stored password does. false shows the
       // password-error toast and sends nothing.
       if (success){
           send();
       }else {
           toastS(R.string.toast_password_error);
       }
    }

    @Override
    protected void result(String message) {
        // A failure reply keeps isGetDate false, so the same frame keeps being resent. Replies
        // that match neither prefix are ignored.
        if (message.startsWith("A55AA580")){
            // 失败
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        }else if (message.startsWith("A55AA581")){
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
        // This screen is gated on nbonepsw. When it is empty, the dialog opens and send runs only
        // later through msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.nbonepsw)){
            showPswDialog(2);
            return;
        }
        send();
    }

    private void send(){
        // The frame is prefix, then the 1-based choice (open gives "1", close gives "2") through
        // getTwoDate, then getTwentyEightDate, then the checksum of that result. "AA" is appended outside
        // the checksum.
        String da = "A55AA580" + getTwoDate(String.valueOf(index + 1));
        da = getTwentyEightDate(da);
        da = da + makeChecksum(da);
        Log.e("onClick: ",da + "AA");
        date = da  + "AA";
        // The queued resend is dropped first, so another click leaves a single loop running. The
        // frame then goes out immediately.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * 重发数据
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each pass sends date once and queues the next pass after AsdContacts.timeover ms. It
            // stops once result sets isGetDate or the field is null.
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
            // The queued resend is removed, and once the field is null handleMessage no longer
            // reschedules.
            handler.removeMessages(0);
            handler = null;
        }
    }
}
