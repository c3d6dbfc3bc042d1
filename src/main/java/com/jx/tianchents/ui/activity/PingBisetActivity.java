/*
 * Reads and shows the shield state of four channels over the connection provided by
 * BlueSBaseActivity, and opens ChangePingBiszActivity to edit them. onResume clears isGetDate and
 * calls setNotify. notifySuccess starts a handler loop that sends the GET_PBSZ query every
 * AsdContacts.timeover until a good reply sets isGetDate. result parses that reply into num1 to
 * num4 and the four labels. The button passes num1 to num4 on, going first through a password
 * dialog when MyApplication.psw is empty.
 */
package com.jx.tianchents.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.jx.tianchents.util.Utils;

public class PingBisetActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * These are the values passed to the edit screen if no reply has been parsed yet; each is
     * overwritten by a successful result.
     */
    private int num1 = 1;
    private int num2 = 1;
    private int num3 = 0;
    private int num4 = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop stops by itself: once isGetDate is true, nothing is sent and nothing is
            // rescheduled.
            if (mCurrentActivity != null && !isGetDate) {
                sendDate(AsdContacts.GET_PBSZ);//屏蔽设置查询
                if (handler != null) {
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        // The base-class context field is taken from mCurrentActivity and used as the Intent
        // source when opening the edit screen.
        context = mCurrentActivity;
        setTitle(R.string.activity_shield_settings);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag on every resume lets the polling loop query again after the user
        // returns from the edit screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();

    }

    @Override
    protected void result(String data) {
        Log.e("屏蔽设置: ", "数据回来没" + data);
        // A success reply holds one byte per channel at characters 8, 10, 12 and 14. A reply with
        // the failure prefix shows a toast, and any other prefix is ignored.
        if (data.startsWith("A55A0401")) {
            isGetDate = true;

            // For channels one and two, 1 shows as shielded and every other value as unblocked.
            if (Utils.hexToTenString(data.substring(8, 10)).equals("1")) {
                bjyzYjyj.setText(R.string.tv_channel_one_status_shield);
            } else {
                bjyzYjyj.setText(R.string.tv_channel_one_status_unblock);
            }
            num1 = Integer.parseInt(Utils.hexToTenString(data.substring(8, 10)));
            if (Utils.hexToTenString(data.substring(10, 12)).equals("1")) {
                bjyzEjyj.setText(R.string.tv_channel_two_status_shield);
            } else {
                bjyzEjyj.setText(R.string.tv_channel_two_status_unblock);
            }
            num2 = Integer.parseInt(Utils.hexToTenString(data.substring(10, 12)));
            // When AsdContacts.qytdh is 0 or 2, channels three and four are blanked, but their
            // values are still stored below. Otherwise 1, 2 and 0 choose a label, and any other
            // value leaves the previous text.
            if (AsdContacts.qytdh == 0 || AsdContacts.qytdh == 2) {
                bjyzYjhj.setText("");
            } else {
                if (Utils.hexToTenString(data.substring(12, 14)).equals("1")) {
                    bjyzYjhj.setText(R.string.tv_channel_three_status_shield);
                } else if (Utils.hexToTenString(data.substring(12, 14)).equals("2")) {
                    bjyzYjhj.setText(R.string.tv_channel_three_status_unblock);
                } else if (Utils.hexToTenString(data.substring(12, 14)).equals("0")) {
                    bjyzYjhj.setText(R.string.tv_channel_three_status_not_set);
                }
            }
            num3 = Integer.parseInt(Utils.hexToTenString(data.substring(12, 14)));
            if (AsdContacts.qytdh == 0 || AsdContacts.qytdh == 2) {
                bjyzEjhj.setText("");
            } else {
                if (Utils.hexToTenString(data.substring(14, 16)).equals("1")) {
                    bjyzEjhj.setText(R.string.tv_channel_four_status_shield);
                } else if (Utils.hexToTenString(data.substring(14, 16)).equals("2")) {
                    bjyzEjhj.setText(R.string.tv_channel_four_status_unblock);
                } else if (Utils.hexToTenString(data.substring(14, 16)).equals("0")) {
                    bjyzEjhj.setText(R.string.tv_channel_four_status_not_set);
                }
            }
            num4 = Integer.parseInt(Utils.hexToTenString(data.substring(14, 16)));
        } else if (data.startsWith("A55A0400")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // Utils.notFastClick(1000) gates this, so repeated notifications close together do not
        // start more than one polling loop.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);//开启读取的轮询
        }
    }

    @Override
    protected void msgCheck(boolean isTrue) {
        if (isTrue) {
            // Carries the same four extras as onClick's direct path; this is the path for a true
            // password check.
            startActivity(new Intent(context, ChangePingBiszActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2)
                    .putExtra("num3", num3)
                    .putExtra("num4", num4));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // An empty MyApplication.psw shows the password dialog instead of opening the edit screen
        // directly.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangePingBiszActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2)
                    .putExtra("num3", num3)
                    .putExtra("num4", num4));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Any queued message still runs once, but its handler null check then skips
            // rescheduling, which ends the loop.
            handler = null;
        }
    }
}
