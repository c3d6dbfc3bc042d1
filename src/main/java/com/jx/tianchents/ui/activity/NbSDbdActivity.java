/*
 * Shows two device values on a screen and lets the user move on to an edit screen. After the base
 * class reports a successful notify, the handler sends the GET_NB_SDBD request and sends it again
 * every AsdContacts.timeover ms until a reply sets isGetDate. An A55AA401 reply carries two
 * four-character fields that are converted and shown, while an A55AA400 reply keeps the polling
 * going and shows a failure toast. The edit button opens ChangNBSdbdActivity with both values, but
 * if MyApplication.nbonepsw is empty a password dialog comes first and msgCheck receives its
 * outcome.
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

public class NbSDbdActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;


    /**
     * Both values start at 0, and these zeros are passed to the edit screen if it opens before any
     * reply has arrived.
     */
    private int num1 = 0, num2 = 0;
    /**
     * Each message sends the request once and queues the next message. The loop ends when
     * isGetDate turns true, when mCurrentActivity is null, or when onDestroy has nulled the
     * handler field.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != mCurrentActivity && !isGetDate) {
                sendDate(AsdContacts.GET_NB_SDBD);
                if (null != handler) {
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
        setTitle(R.string.activity_manual_calibration);//手动标定
        // This layout is shared with other screens, and only its first two rows are used here.
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared so that polling restarts once the notify succeeds again after a
        // resume.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String result) {
        Log.e("手动标定: ", "数据回来没" + result);
        // Characters 0–7 are the header, so the fields are characters 8–11 and 12–15. A reply
        // shorter than 16 characters makes substring throw.
        if (result.startsWith("A55AA401")) {
            isGetDate = true;
            String num1Str = result.substring(8, 12);//设定一级阈值倍率
            num1 = Integer.parseInt(Utils.hexToTenString(num1Str));
            String num2Str = result.substring(12, 16);//手动标定值
            num2 = Integer.parseInt(Utils.hexToTenString(num2Str));
            bjyzYjyj.setText(getString(R.string.tv_level_one_sensitivity_s) + num1);
            bjyzEjyj.setText(getString(R.string.tv_level_three_sensitivity_s) + num2);
        } else if (result.startsWith("A55AA400")) {
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // This gate stops a second polling chain from starting when notifySuccess fires again in
        // quick succession.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean isRight) {
        // isRight holds the result of the password dialog opened by showPswDialog(2).
        if (isRight) {
            startActivity(new Intent(context, ChangNBSdbdActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        //编辑
        if (TextUtils.isEmpty(MyApplication.nbonepsw)) {
            showPswDialog(2);
        } else {
            startActivity(new Intent(context, ChangNBSdbdActivity.class)
                    .putExtra("num1", num1)
                    .putExtra("num2", num2));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Nulling the field stops any further rescheduling, though a message that is already
            // queued is still delivered once.
            handler = null;
        }
    }
}
