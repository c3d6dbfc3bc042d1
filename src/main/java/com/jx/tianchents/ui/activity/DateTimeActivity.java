/*
 * Shows a date and time read from a connected device and opens ChangDateTimeActivity to edit it.
 * Once notifySuccess fires, a Handler loop sends the AsdContacts.GET_RQSZ request every
 * AsdContacts.timeover milliseconds. The loop ends when result sees a reply starting with
 * A55A0801, which sets isGetDate. The six parsed values are kept in date and passed on as the
 * "num1" extra; when MyApplication.psw is empty, opening the editor first needs a password check.
 */
package com.jx.tianchents.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

import java.util.ArrayList;

/**
 * 功能：日期
 */
public class DateTimeActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;


    /**
     * Each message sends one request and re-posts itself; the loop stops when the activity
     * reference is gone, the date has been received, or onDestroy has nulled handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) {
                return;
            }
            if (isGetDate) {
                return;
            }
            sendDate(AsdContacts.GET_RQSZ);
            if (handler != null)
                handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_date);
        // The layout activity_baojingyz has four text rows; only bjyzYjyj is used here, so the
        // other three are hidden.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so that returning to this screen queries the device again.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {
        // The polling loop is started only when Utils.notFastClick(1000) returns true.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Holds six strings in reply order: the first three go with the year, month and day labels,
     * the last three with the colon-separated fields. It stays empty until a reply arrives.
     */
    private ArrayList<String> date = new ArrayList<>();

    @Override
    protected void result(String value) {
        Log.e("日期: ", "res回来没" + value);
        // Characters 8 to 19 are read as six two-character pairs; value.substring(8, 10) is the
        // pair shown after the "20" prefix, and the same six pairs fill date in the same order.
        if (value.startsWith("A55A0801")) {
            isGetDate = true;
            date.clear();
            bjyzYjyj.setText("20" + Utils.SixTweenToTenTwo(value.substring(8, 10)) + getString(R.string.tv_year_s)
                    + Utils.SixTweenToTenTwo(value.substring(10, 12)) + getString(R.string.tv_month_s)
                    + Utils.SixTweenToTenTwo(value.substring(12, 14)) + getString(R.string.tv_day_s)
                    + Utils.SixTweenToTenTwo(value.substring(14, 16)) + ":"
                    + Utils.SixTweenToTenTwo(value.substring(16, 18)) + ":" + Utils.SixTweenToTenTwo(value.substring(18, 20)));
            date.add(Utils.SixTweenToTenTwo(value.substring(8, 10)));
            date.add(Utils.SixTweenToTenTwo(value.substring(10, 12)));
            date.add(Utils.SixTweenToTenTwo(value.substring(12, 14)));
            date.add(Utils.SixTweenToTenTwo(value.substring(14, 16)));
            date.add(Utils.SixTweenToTenTwo(value.substring(16, 18)));
            date.add(Utils.SixTweenToTenTwo(value.substring(18, 20)));
        } else if (value.startsWith("A55A0800")) {
            toastS(R.string.toast_acquisition_failed_s);
            date.clear();
            date.add("23");
            date.add("1");
            date.add("1");
            date.add("1");
            date.add("0");
            date.add("0");
            isGetDate = false;
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            // Reached when the password check passes; date may still be empty if no reply has come
            // yet.
            startActivity(new Intent(context, ChangDateTimeActivity.class).putStringArrayListExtra("num1", date));
        } else {
            toastS(R.string.toast_password_error);
        }
    }


    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // With no stored password, the dialog decides through msgCheck whether the editor opens;
        // otherwise the editor opens directly.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangDateTimeActivity.class).putStringArrayListExtra("num1", date));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field makes the loop's handler != null check fail, so the next pass does not
        // re-post.
        if (handler != null) {
            handler = null;
        }

    }
}
