/*
 * Shows a device's display mode and opens an editor for it. It uses the same layout and polling as
 * the channel address screen, but a different request and reply. After notifySuccess, the handler
 * sends GET_XSXX and posts itself again every AsdContacts.timeover ms until result parses a reply
 * starting "A55A0B01". A reply starting "A55A0B00" shows a failure toast instead. Only num1 is
 * read and passed to ChangeXianshixxActivity, after a password check when MyApplication.psw is
 * empty.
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
 * 显示选项
 */
public class XianshixsActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    private int num1 = 1, num2 = 1, num3 = 1, num4 = 2;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mCurrentActivity != null&&!isGetDate) {
                sendDate(AsdContacts.GET_XSXX);
                if (handler!=null){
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
        context = mCurrentActivity;
        setTitle(R.string.activity_display_options);
        // The shared layout has four rows. Only the first is used here, so the other three are
        // hidden.
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on resume so the mode is fetched again after the editor closes.
        isGetDate=false;
        initdia(mCurrentActivity);
        setNotify();

    }


    @Override
    protected void result(String data) {
        Log.e("显示选项: ", "数据回来没" + data);
        if (data.startsWith("A55A0B01")) {
            isGetDate=true;
            num1 = Integer.parseInt(Utils.hexToTenString((data.substring(8, 10))));
            // A value of 1 shows the standby text and 2 the measurement text. Any other value
            // leaves the label unchanged, but num1 still holds it and passes it to the editor.
            if (num1 == 1) {
                bjyzYjyj.setText(R.string.tv_standby_mode);
            } else if (num1 == 2) {
                bjyzYjyj.setText(R.string.tv_measurements);
            }

        } else if (data.startsWith("A55A0B00")) {
            isGetDate=false;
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
    protected void msgCheck(boolean ok) {
        // ok is the password dialog's verdict. Success opens the editor with the current num1, and
        // failure shows a toast.
        if (ok) {
            startActivity(new Intent(context, ChangeXianshixxActivity.class).putExtra("num1", num1)
                    );
        } else {
            toastS(R.string.toast_password_error);

        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            startActivity(new Intent(context, ChangeXianshixxActivity.class).putExtra("num1", num1)
                    );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Setting the field to null ends the poll at its next run, since handleMessage checks
            // it before posting again.
            handler=null;
        }
    }
}
