/*
 * Lets the user change one output setting on the device: a channel from 1 to 4, one of six levels,
 * and the sch value passed in the intent. The intent extras tdh and shijian set the starting
 * spinner positions, and each spinner's listener keeps its index current. OK leads to send, either
 * directly or through the password dialog and msgCheck. send builds the frame in date, and a
 * handler resends it every AsdContacts.timeover until result sees the success reply and sets
 * isGetDate.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 修改输出设置
 */
public class ChangeShuChusetActivity extends BlueSBaseActivity{
    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_spiner2)
    AppCompatSpinner spinner2;
    @BindView(R.id.spin_tv)
    TextView tv1;
    @BindView(R.id.line2)
    LinearLayout line2;
    /**
     * Shown by spinner; position i stands for channel i + 1.
     */
    private List<String> channelList=new ArrayList<>();
    /**
     * Shown by spinner2. Position i is sent as i + 1, so reordering these entries changes the
     * value written.
     */
    private List<String> levelList=new ArrayList<>();
    private FloorAadapter adapter;
    private FloorAadapter adapter2;
    /**
     * Zero-based spinner positions, kept current by the selection listeners; send adds 1 to each.
     */
    private int indexTongdao;
    private int indexShijian;
    /**
     * Raw intent strings. tdh and shijian are 1-based positions.
     */
    public String tdh;
    public String shijian;
    public String sch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fszs);
        ButterKnife.bind(this);
        setTitle(R.string.activity_output_setting);
        line2.setVisibility(View.VISIBLE);
        tv1.setText(R.string.tv_channel_number);
        //通道
        channelList.add("1");
        channelList.add("2");
        channelList.add("3");
        channelList.add("4");
        levelList.add(getString(R.string.lv_first_level_warning));
        levelList.add(getString(R.string.lv_two_level_warning));
        levelList.add(getString(R.string.lv_first_alarm));
        levelList.add(getString(R.string.lv_two_alarm));
        levelList.add(getString(R.string.lv_fault));
        levelList.add(getString(R.string.lv_airflow_malfunction));
        // sch is inserted into the frame as it is, without a getTwoDate step.
        sch = getIntent().getStringExtra("sch");
        tdh = getIntent().getStringExtra("tdh");
        spinner.setAdapter(adapter = new FloorAadapter(channelList, mCurrentActivity));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indexTongdao = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Converts to a zero-based position: tdh "3" gives index 2, which selects "3".
        indexTongdao = Integer.parseInt(tdh) - 1;
        spinner.setSelection(indexTongdao);

        shijian = getIntent().getStringExtra("shijian");
        spinner2.setAdapter(adapter2 = new FloorAadapter(levelList, mCurrentActivity));
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                indexShijian = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same conversion for the level: shijian "5" selects index 4, the fifth entry of
        // levelList.
        indexShijian = Integer.parseInt(shijian) - 1;
        spinner2.setSelection(indexShijian);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so that a new send can start the resend loop.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String value) {
        // The write-failed reply leaves the loop resending. The success reply stops it and closes
        // the screen after 1000 ms.
        if (value.startsWith("A55A0D80")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (value.startsWith("A55A0D81")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ChangeShuChusetActivity.this.finish();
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
        // With no stored app password the dialog is shown first, and send is then reached through
        // msgCheck(true).
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    private void send() {
        // For example, channel position 1 and level position 4 send getTwoDate("2") and then
        // getTwoDate("5") after sch.
        String s = "A55A0D80" + sch
                + getTwoDate(String.valueOf(indexTongdao + 1))
                + getTwoDate(String.valueOf(indexShijian + 1));

        s = getTwentyEightDate(s);
        // The checksum is taken over the getTwentyEightDate result, then the AA terminator is added.
        s = s + makeChecksum(s);
        Log.e("onClick: ", s + "AA");
        date = s + "AA";
        // Clearing queued messages first keeps only one resend chain, even after repeated presses.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Resends date until isGetDate becomes true or mCurrentActivity is null. Each run
            // schedules the next one.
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
        // handleMessage stops rescheduling once it finds this field null.
        if (handler != null) {
            handler = null;
        }
    }

    @Override
    protected void notifySuccess() {
    }
}
