/*
 * Shows live readings polled from the device once a second. When notifySuccess passes its gate,
 * the handler sends the GET_SSFSZ request and reschedules itself every 1000 ms while an activity
 * is current. Each reply that reaches result is split into fixed four-character hex fields, which
 * fill the rows of the shared layout. Destroying the screen nulls the handler, and that ends the
 * loop at its next message.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

public class NowTimeFsActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    @BindView(R.id.bjyz_ssyz)
    TextView ssjz;
    @BindView(R.id.bjyz_changecs)
    TextView change;


    private int num1 = 0;
    private int num2 = 0;
    private int num3 = 0;
    private int num4 = 0;

    /**
     * Self-rescheduling poll: each message sends one request and queues the next one a second
     * later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop stops when there is no current activity. The null check on handler lets a
            // message that was already queued run once without queuing another.
            if (mCurrentActivity != null) {
                sendDateOntime(AsdContacts.GET_SSFSZ);
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_real_time_wind_speed);
        // The layout is shared. This screen shows the fifth value row and hides the change entry
        // because it only reads.
        ssjz.setVisibility(View.VISIBLE);
        change.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume: ", "onResume");
        initdia(mCurrentActivity);
        setNotify();
    }


    @Override
    protected void msgCheck(boolean success) {

    }

    @Override
    protected void result(String value) {
        Log.e("报警阈值: ", "res回来没" + value);
        // Replies that arrive after the views are unbound are ignored.
        if (bjyzYjyj != null) {
            // The reply is an eight-character prefix followed by four-character hex fields at
            // 8–12, 12–16, 16–20, 20–24 and 24–28. For example, in "A55A12010064…", substring(8,
            // 12) is "0064", and that string goes to Utils.hexToTenString.
            if (value.startsWith("A55A1201")) {
                bjyzYjyj.setText(getString(R.string.tv_smoke_value_s) + Utils.hexToTenString(value.substring(8, 12)));
                bjyzEjyj.setText(getString(R.string.tv_channel_one_wind_speed) + Utils.hexToTenString(value.substring(12, 16)));
                bjyzYjhj.setText(getString(R.string.tv_channel_two_wind_speed) + Utils.hexToTenString(value.substring(16, 20)));
                // The third and fourth channel rows are filled only when qytdh is 4. Otherwise
                // they are blanked so that old text does not remain.
                if (AsdContacts.qytdh == 4) {
                    bjyzEjhj.setText(getString(R.string.tv_channel_three_wind_speed) + Utils.hexToTenString(value.substring(20, 24)));
                    ssjz.setText(getString(R.string.tv_channel_four_wind_speed) + Utils.hexToTenString(value.substring(24, 28)));
                } else {
                    bjyzEjhj.setText("");
                    ssjz.setText("");
                }

                // num4 reads 20–24 in both branches, so every A55A1201 reply must be at least 24
                // characters long, or substring throws.
                num1 = Integer.parseInt(Utils.hexToTenString(value.substring(8, 12)));
                num2 = Integer.parseInt(Utils.hexToTenString(value.substring(12, 16)));
                num3 = Integer.parseInt(Utils.hexToTenString(value.substring(16, 20)));
                num4 = Integer.parseInt(Utils.hexToTenString(value.substring(20, 24)));

            } else if (value.startsWith("A55A0100")) {
                toastS(R.string.toast_acquisition_failed_s);
            }
        }
    }


    @Override
    protected void notifySuccess() {
        // Each message that passes Utils.notFastClick(1000) starts its own self-rescheduling
        // chain, alongside any chain already running.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are not removed, so the loop ends at its next message, when it sees the
        // null handler.
        if (handler != null) {
            handler = null;
        }
    }
}
