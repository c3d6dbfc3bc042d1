/*
 * Lets the user switch a device setting open or closed through a two-item spinner and writes the
 * choice as a command frame. The OK button sends at once, or after a password dialog when no
 * password is stored. send builds the frame from a fixed prefix and the 1-based choice. The
 * handler repeats that frame every AsdContacts.timeover ms until result sees the success prefix,
 * and then the screen closes after one second.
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

public class ChangeZiXueXiActivity extends BlueSBaseActivity {
    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_tv)
    TextView titlename;

    /**
     * Position 0 is open and position 1 is close; send turns these into values 1 and 2.
     */
    private List<String> list = new ArrayList<>();
    private FloorAadapter adapter;
    private int index;

    /**
     * Sends date and reschedules itself while isGetDate is false; a success reply in result stops
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null == mCurrentActivity) return;

            if (!isGetDate) {
                sendDate(date);
                if (null != handler) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fszs);
        ButterKnife.bind(this);

        setTitle(R.string.activity_learning);
        titlename.setText(R.string.activity_learning);
        list.add(getString(R.string.lv_open));
        list.add(getString(R.string.lv_close));

        // num1 is 1-based and defaults to 1, so a missing extra preselects the first item, open.
        index = getIntent().getIntExtra("num1", 1) - 1;
        adapter = new FloorAadapter(list, mCurrentActivity);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Cleared on each resume, so a later send keeps retrying until a new success reply
        // arrives.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void result(String res) {
        // The failure prefix keeps isGetDate false, so the handler goes on resending the same
        // frame.
        if (res.startsWith("A55A0E80")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (res.startsWith("A55A0E81")) {
            // Setting the flag ends the retry loop at its next tick; finish runs one second later.
            isGetDate = true;
            toastS(R.string.toast_successfully_modified);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }

    @Override
    protected void msgCheck(boolean isCheck) {
        // Reached from the password dialog that onClick opens when the stored password is empty.
        if (isCheck) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    private void send() {
        // For example, the close item at position 1 is encoded from the string "2" after the
        // prefix; getTwentyEightDate, makeChecksum and the "AA" trailer then complete the frame.
        String add = ("A55A0E80") + getTwoDate(String.valueOf(index + 1));
        String s = getTwentyEightDate(add);
        String post = makeChecksum(s);
        Log.e("onClick: ", s + post + "AA");
        date = s + post + "AA";
        // Removing pending ticks first keeps a repeated press to one retry loop instead of adding
        // a second.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field null, a tick still queued may send once more but cannot reschedule.
        if (null != handler) {
            handler = null;
        }
    }
}
