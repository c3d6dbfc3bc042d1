/*
 * Shows an open or closed state read from the device and opens ChangeNbLiuCkgActivity to change
 * it. notifySuccess, allowed through by Utils.notFastClick(1000), starts a poll that resends
 * AsdContacts.GET_NB_LCKG every AsdContacts.timeover ms until result sets isGetDate. The last
 * value read goes to the next screen as the extra "num1". Opening that screen needs
 * MyApplication.nbonepsw, or a successful password check reported to msgCheck.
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

public class NbLiuChengkgActivity extends BlueSBaseActivity {
    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * num1 starts at 1, so the change screen gets 1 if nothing has been read yet.
     */
    private int num1 = 1, num2 = 1, num3 = 1, num4 = 2;
    /**
     * msg.what is not checked here, so every message sends a poll while isGetDate is false.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity == null) return;
            if (!isGetDate) {
                sendDate(AsdContacts.GET_NB_LCKG);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(0, AsdContacts.timeover);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        context = mCurrentActivity;
        setTitle(R.string.activity_process_switch);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume so that when notifySuccess fires again, the value is read again,
        // for example after coming back from the change screen.
        isGetDate = false;
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void result(String res) {
        Log.e("流程开关: ", "数据回来没" + res);
        if (res.startsWith("A55AA501")) {
            // The byte after the 8-character header is stored in num1. A value of 1 shows tv_open
            // and 2 shows tv_close. Any other value is still stored, but the text is left
            // unchanged.
            num1 = Integer.parseInt(Utils.hexToTenString(res.substring(8, 10)));
            isGetDate = true;
            if (num1 == 1) {
                bjyzYjyj.setText(R.string.tv_open);
            } else if (num1 == 2) {
                bjyzYjyj.setText(R.string.tv_close);
            }
        } else if (res.startsWith("A55AA500")) {
            // A failed read keeps the poll going and shows a toast.
            isGetDate = false;
            toastS(R.string.toast_acquisition_failed);
        }
    }

    @Override
    protected void notifySuccess() {
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean success) {
        if (success) {
            startActivity(new Intent(context, ChangeNbLiuCkgActivity.class)
                    .putExtra("num1", num1)
            );
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // TextUtils.isEmpty treats both null and "" as no stored password.
        if (TextUtils.isEmpty(MyApplication.nbonepsw)) {
            showPswDialog(2);
        } else {
            startActivity(new Intent(context, ChangeNbLiuCkgActivity.class)
                    .putExtra("num1", num1)
            );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops the pending poll before handler is nulled, so no further request is sent.
            handler.removeMessages(0);
            handler = null;
        }
    }
}
