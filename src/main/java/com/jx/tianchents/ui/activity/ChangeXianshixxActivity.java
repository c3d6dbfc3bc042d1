/*
 * Lets the user pick one of two display options from a spinner and writes the choice to a
 * connected device. onCreate fills the spinner and preselects the option passed in the num1 extra.
 * The OK button asks for a password when none is stored, then send builds the command frame and
 * starts the handler loop. That loop resends the frame every AsdContacts.timeover ms while
 * isGetDate is false. result stops the loop on the success prefix and closes the screen a second
 * later; on the failure prefix the loop keeps going.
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

public class ChangeXianshixxActivity extends BlueSBaseActivity {
    @BindView(R.id.spin_spiner)
    AppCompatSpinner spinner;
    @BindView(R.id.spin_tv)
    TextView titlename;

    /**
     * Spinner labels in display order: position 0 is standby mode, position 1 is measurements.
     */
    private List<String> list = new ArrayList<>();
    private FloorAadapter adapter;
    /**
     * Zero-based spinner position of the chosen option; send adds one before encoding it.
     */
    private int index;

    /**
     * Resends the pending command until a reply arrives.
     **/
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Does nothing while mCurrentActivity is null, and the loop is not rescheduled.
            if (null == mCurrentActivity) return;

            if (!isGetDate) {
                sendDate(date);
                // onDestroy sets handler to null, so a tick still queued after that sends once
                // more and then stops instead of rescheduling.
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

        setTitle(R.string.activity_display_options);
        titlename.setText(R.string.activity_display_options);
        list.add(getString(R.string.lv_standby_mode));
        list.add(getString(R.string.lv_measurements));

        // The extra holds a 1-based option and defaults to 1; for example num1=2 gives index 1,
        // the measurements entry.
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
        // index already matches this position; the listener overwrites it with each later pick.
        spinner.setSelection(index);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so a send made after returning keeps retrying until a new
        // success reply arrives.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void result(String res) {
        // The failure prefix leaves isGetDate false, so the handler's next tick sends the same
        // frame again.
        if (res.startsWith("A55A0B80")) {
            isGetDate = false;
            toastS(R.string.toast_write_failed);
        } else if (res.startsWith("A55A0B81")) {
            // Setting the flag stops the resend loop at its next tick; finish runs one second
            // later on a fresh Handler.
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
        // Called with the outcome of the password dialog opened from onClick; the frame is sent
        // only when the check passes.
        if (isCheck) {
            send();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // With no stored password, the dialog runs first and msgCheck sends later; otherwise the
        // frame goes out at once.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            send();
        }
    }

    private void send() {
        // The position goes back to 1-based before encoding, so position 1 sends option 2. The
        // frame is the prefix and value, then getTwentyEightDate, its checksum and the "AA" trailer.
        String add = ("A55A0B80") + getTwoDate(String.valueOf(index + 1));
        String s = getTwentyEightDate(add);
        String post = makeChecksum(s);
        Log.e("onClick: ", s + post + "AA");
        date = s + post + "AA";
        // Dropping queued ticks first means a repeated press restarts one loop instead of running
        // two side by side.
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the field null, any tick still queued cannot reschedule itself.
        if (null != handler) {
            handler = null;
        }
    }
}
