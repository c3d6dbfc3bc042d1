/*
 * Lets the user set the channel count to 2 or 4 and writes it to the device, resending the frame
 * until a reply arrives. The OK button and the password flow lead to send, and handler repeats the
 * send every AsdContacts.timeover ms while isGetDate is false. On a success reply, result stores
 * the count in AsdContacts.qytdh and closes the screen after one second. ChangePingBiszActivity
 * reads that value to decide whether channels three and four are shown.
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

public class ChangeNbTongdslActivity extends BlueSBaseActivity {

    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_tv)
    TextView titlename;

    private List<String> list = new ArrayList<>();
    private FloorAadapter adapter;
    private int index;
    private int num1;

    /**
     * Same resend loop as the other settings screens. This one checks mCurrentActivity, which the
     * base class provides.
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
        setContentView(R.layout.activity_fszs);
        ButterKnife.bind(this);
        setTitle(R.string.activity_channel);
        titlename.setText(R.string.activity_channel);
        // The spinner items are the literal counts, so position 0 means 2 and position 1 means 4.
        list.add("2");
        list.add("4");

        // A missing extra defaults to 2. Any value other than 2 preselects "4", so 3 also opens on
        // the second item.
        num1 = getIntent().getIntExtra("num1", 2);
        adapter = new FloorAadapter(list, mCurrentActivity);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                index = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (num1 == 2) {
            index = 0;
        } else {
            index = 1;
        }
        spinner.setSelection(index);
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
        // A failure leaves isGetDate false, so the same frame keeps being resent.
        if (msg.startsWith("A55AA680")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (msg.startsWith("A55AA681")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            // Stores the confirmed count, the one the frame carried, in AsdContacts.qytdh.
            // ChangePingBiszActivity reads it to decide whether channels three and four are shown.
            if (num1 == 2) {
                AsdContacts.qytdh = 2;
            } else {
                AsdContacts.qytdh = 4;
            }
            // The delay lets the success toast show before finish.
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

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // With no second-level password held yet, a dialog is shown instead of sending.
        if (TextUtils.isEmpty(MyApplication.nbtwopsw)) {
            showPswDialog(3);
        } else {
            send();
        }
    }

    /**
     * The frame carries the count itself, not the spinner position. Index 0 appends
     * getTwoDate("2") and index 1 appends getTwoDate("4").
     */
    private void send() {
        String date = "A55AA680";
        if (index == 0) {
            date = date + getTwoDate(String.valueOf(2));
        } else {
            date = date + getTwoDate(String.valueOf(4));
        }
        // Set before the reply arrives. If the user resends with another choice, the last frame
        // built decides what result stores.
        num1 = index == 0 ? 2 : 4;
        // getTwentyEightDate step first, then the checksum over its result, then the trailer, which stays
        // outside the checksum.
        date = getTwentyEightDate(date);
        date = date + makeChecksum(date);
        date = date + "AA";
        Log.e("onClick: ", date);
        ChangeNbTongdslActivity.this.date = date;
        // Clearing queued messages keeps only one resend loop running.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handleMessage checks handler for null before requeuing, so this ends the loop.
        if (handler != null) {
            handler = null;
        }
    }
}
