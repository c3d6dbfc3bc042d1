/*
 * Asks the connected device for its real version number and shows it, plus a remaining-days line
 * when the reply flags one. onResume clears isGetDate and sets up the dialog and notification.
 * Once notifySuccess fires, the handler sends the query and re-posts itself every
 * AsdContacts.timeover milliseconds until result sees a success reply and sets isGetDate. A
 * failure reply shows a toast and leaves isGetDate false, so the loop keeps retrying.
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

public class NbTrueNoActivity extends BlueSBaseActivity{

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    @BindView(R.id.bjyz_changecs)
    TextView changecs;

    private int num1 = 100;

    @Override
    protected void msgCheck(boolean success) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_real_version_number);

        // Nothing in this class fills these two rows or the change control, so they are hidden.
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
        changecs.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume so the retry loop queries again instead of treating earlier data
        // as current.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("真实版本号: ","数据回来没"+result);
        // Characters 8–20 of the reply are six two-character hex fields, each converted by
        // Utils.SixTweenToTenTwo; the first two are joined as "a.0b-" and the other four follow
        // directly.
        if (result.startsWith("A55AA001")) {
            isGetDate = true;
            // 一级
            bjyzYjyj.setText(getString(R.string.tv_version_number) +Utils.SixTweenToTenTwo(result.substring(8, 10))+".0"+Utils.SixTweenToTenTwo(result.substring(10, 12))+"-"
                    +Utils.SixTweenToTenTwo(result.substring(12, 14))+ Utils.SixTweenToTenTwo(result.substring(14, 16))
                    + Utils.SixTweenToTenTwo(result.substring(16, 18)) + Utils.SixTweenToTenTwo(result.substring(18, 20)));
            // 二级
            if (Utils.SixTweenToTenTwo(result.substring(20,22)).equals("01")){
                // Shown only when the field at 20–22 converts to "01"; characters 22–26 hold the
                // day count as four hex characters.
                bjyzEjyj.setText(getString(R.string.tv_days_remaining) + Utils.hexToTenString(result.substring(22, 26)) + getString(R.string.tv_days));
            }

        } else if (result.startsWith("A55AA000")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // Notifications less than 1000 ms apart are dropped, so a repeat doesn't start a second
        // retry loop.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }


    // 数据没回来时定时重发查询
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (mCurrentActivity != null) {
                if (!isGetDate) { // 数据没回来
                    sendDate(AsdContacts.GET_NB_CXZSBBH);
                    // onDestroy nulls this field, which stops further rescheduling from here.
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                    }
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }
}
