/*
 * Shows the detector sensitivity read from a connected device and opens the screen that changes
 * it. When the base activity reports a working notification channel, a debounced call starts a
 * handler loop that sends AsdContacts.GET_LMD and re-sends it every AsdContacts.timeover until
 * isGetDate becomes true. Replies arrive in result(), which sets isGetDate, stores the level in
 * num1 and shows it as high, medium or low. The change button opens ChangeLmdActivity with num1,
 * but first asks for a password through showPswDialog when MyApplication.psw is empty, with the
 * answer coming back through msgCheck.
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

/**
 * 灵敏度界面
 */
public class LingmdActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;

    /**
     * Last sensitivity level read from the device, passed to ChangeLmdActivity as "num1"; it stays
     * 1 until a successful reply arrives.
     */
    private int num1 = 1;
    private int num2 = 1;
    private int num3 = 1;
    private int num4 = 1;

    // 未收到数据前定时重发查询指令
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Polling stops once result() sets isGetDate, or once onDestroy has nulled handler so
            // no further message is scheduled; each pass queues the next one before returning.
            if (mCurrentActivity != null) {
                if (!isGetDate) {
                    sendDate(AsdContacts.GET_LMD);
                    if (handler != null) {
                        handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
                    }
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has four value rows, but only the first (bjyzYjyj) is used here, so the other
        // three are hidden.
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_sensitivity);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on every resume so the query loop runs again and fetches a fresh value after
        // returning from ChangeLmdActivity.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String strResult) {
        Log.e("灵敏度: ", "数据回来没" + strResult);
        // A reply starting with "A55A0601" is a success: the two hex characters at index 8–10 hold
        // the level, e.g. "A55A060102…" gives "02" → 2 → medium; 1 means high, and any other value
        // falls through to low.
        if (strResult.startsWith("A55A0601")) {
            isGetDate = true;
            int data = Integer.parseInt(Utils.hexToTenString(strResult.substring(8, 10)));
            num1 = data;
            if (data == 1) {
                bjyzYjyj.setText(R.string.tv_high_sensitivity);
            } else if (data == 2) {
                bjyzYjyj.setText(R.string.tv_medium_sensitivity);
            } else {
                bjyzYjyj.setText(R.string.tv_low_sensitivity);
            }
        } else if (strResult.startsWith("A55A0600")) {
            // A failure reply keeps isGetDate false, so the pending handler message goes on
            // re-sending the query.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        // The 1000 ms guard keeps repeated notify callbacks from starting several parallel polling
        // loops.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        // ok is the result of the password dialog shown by onClick; only a correct password opens
        // the editor.
        if (ok) {
            startActivity(new Intent(context, ChangeLmdActivity.class).putExtra("num1", num1));
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // Once a password is stored in MyApplication.psw, the dialog is skipped and the editor
        // opens directly.
        if (TextUtils.isEmpty(MyApplication.psw)){
            showPswDialog(1);
        }else {
            startActivity(new Intent(context, ChangeLmdActivity.class).putExtra("num1", num1));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler = null;
        }
    }
}
