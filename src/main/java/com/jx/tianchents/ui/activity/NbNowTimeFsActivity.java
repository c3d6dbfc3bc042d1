/*
 * Live display that polls the device once per second. After notifySuccess, allowed through by
 * Utils.notFastClick(1000), the handler calls sendDateOntime with AsdContacts.GET_NB_SSYZ and
 * reschedules itself every 1000 ms. No reply stops this loop; only onDestroy nulling the handler
 * does. Each reply starting with "A55AA901" refreshes three rows: a channel taken from characters
 * 8-10, and two values taken from the 4-character slices 10-14 and 14-18.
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

/**
 * 实时浓度
 */
public class NbNowTimeFsActivity extends BlueSBaseActivity {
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
    private int num1 = 0, num2 = 0, num3 = 0, num4 = 0;

    /**
     * The loop has no stop flag, unlike the other screens, so it keeps sending every second for as
     * long as handler is non-null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            sendDateOntime(AsdContacts.GET_NB_SSYZ);
            if (handler != null)
                handler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_smoke_value);
        // The change button is hidden because this screen only displays values.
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
    protected void result(String res) {
        Log.e("报警阈值: ", "res回来没" + res);
        // Skips the reply if the views are not bound.
        if (bjyzYjyj == null) return;
        if (res.startsWith("A55AA901")) {
            // The reply must be at least 18 characters long for the last slice, 14-18, to exist.
            bjyzYjyj.setText(getString(R.string.tv_channel_number_s) + Utils.hexToTenString(res.substring(8, 10)));
            bjyzEjyj.setText(getString(R.string.tv_smoke_value_1) + Utils.hexToTenString(res.substring(10, 14)));
            bjyzYjhj.setText(getString(R.string.tv_smoke_value_2) + Utils.hexToTenString(res.substring(14, 18)));
        } else if (res.startsWith("A55AA900")) {
            toastS(R.string.toast_acquisition_failed_s);
        }

    }

    @Override
    protected void msgCheck(boolean success) {

    }

    @Override
    protected void notifySuccess() {
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling handler stops the once-per-second reschedule after any message already queued.
        if (handler != null)
            handler = null;
    }
}
