/*
 * Lets the user pick one of two modes from a spinner and writes the choice to the device as a hex
 * frame, resending it until a reply arrives. onCreate fills the spinner and preselects an item
 * from the "num1" extra. The OK button either shows a password dialog, when MyApplication.nbtwopsw
 * is empty, or calls send directly; msgCheck also calls send once a password check passes. send
 * stores the frame in the inherited date field and starts handler. result reads replies by prefix:
 * success sets isGetDate, which stops the loop, and closes the screen after one second.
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

public class ChangeNbMoShiszActivity extends BlueSBaseActivity {

    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_tv)
    TextView titlename;

    private List<String> list = new ArrayList<>();
    private FloorAadapter adapter;
    private int index;
    private int num1;

    /**
     * Resend loop: each message sends the current date frame and queues the next one
     * AsdContacts.timeover ms later. It stops once isGetDate turns true, or once onDestroy nulls
     * handler.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (ChangeNbMoShiszActivity.this != null && !isGetDate) {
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
        setTitle(R.string.activity_mode_settings);
        titlename.setText(R.string.activity_mode_settings);
        list.add(getString(R.string.lv_mode_one));
        list.add(getString(R.string.lv_mode_two));

        // A missing extra gives 0 and so the first mode. Any other value selects the second item
        // below, so 5 behaves like 1.
        num1 = getIntent().getIntExtra("num1", 0);
        adapter = new FloorAadapter(list, this);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // send encodes this position as the value, so position 0 sends "0" and position 1
                // sends "1".
                index = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (num1 == 0) {
            index = 0;
        } else {
            index = 1;
        }
        spinner.setSelection(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume, so a frame started from now on keeps being resent until a fresh
        // success reply arrives.
        isGetDate = false;
        initdia(this);
        setNotify();
    }

    @Override
    protected void result(String msg) {
        // Only the prefix is compared. A reply with neither prefix is ignored and the resend loop
        // goes on; a failure reply also leaves the loop running.
        if (msg.startsWith("A55AAB80")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (msg.startsWith("A55AAB81")) {
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            // The one-second delay lets the success toast appear before the screen closes.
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
     * Frame order: header, then the encoded spinner position (0 or 1), then getTwentyEightDate over the
     * whole string, then a checksum of that result. The "AA" trailer comes last, so it is not
     * covered by the checksum.
     */
    private void send() {
        String date = "A55AAB80";
        date = date + getTwoDate(String.valueOf(index));
        date = getTwentyEightDate(date);
        date = date + makeChecksum(date);
        date = date + "AA";
        Log.e("onClick: ", date);
        ChangeNbMoShiszActivity.this.date = date;
        // Clearing queued messages first means a repeated click restarts a single loop instead of
        // starting a second one alongside it.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handleMessage checks handler for null before queuing the next send, so nulling it here
        // ends the resend loop.
        if (handler != null) {
            handler = null;
        }
    }
}
