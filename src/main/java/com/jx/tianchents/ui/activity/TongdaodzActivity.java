/*
 * Shows four channel address values read from a connected device and opens an editor for them.
 * notifySuccess starts a poll: the handler sends the GET_TDDZ request and posts itself again every
 * AsdContacts.timeover ms. The poll ends when result parses a reply starting "A55A0501", which
 * sets isGetDate; a reply starting "A55A0500" clears the flag and shows a failure toast. When
 * MyApplication.psw is empty, the edit button asks for a password first. Either path passes the
 * four current values to ChangeTongDaodzActivity.
 */
package com.jx.tianchents.ui.activity;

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

/**
 * 通道地址
 */
public class TongdaodzActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    /**
     * These are the values sent to the editor. They keep their defaults until a successful reply
     * arrives.
     */
    private int num1 = 1, num2 = 1, num3 = 0, num4 = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Polling goes on only while no successful reply has been parsed. The null check on
            // handler lets onDestroy stop the reposting.
            if (mCurrentActivity != null&&!isGetDate) {
                sendDate(AsdContacts.GET_TDDZ);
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
        setTitle(R.string.activity_channel_address);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on each resume so that a later poll fetches the values again, for example after
        // the editor closes.
        isGetDate=false;
        initdia(mCurrentActivity);
        setNotify();

    }


    @Override
    protected void result(String data) {
        Log.e("通道地址: ", "数据回来没" + data);
        if (data.startsWith("A55A0501")) {
            isGetDate=true;
            // Each value is one byte, written as two hex characters, right after the
            // eight-character prefix. Characters 8–9, 10–11, 12–13 and 14–15 give num1 to num4.
            num1 = Integer.parseInt(Utils.hexToTenString((data.substring(8, 10))));
            num2 = Integer.parseInt(Utils.hexToTenString((data.substring(10, 12))));
            num3 = Integer.parseInt(Utils.hexToTenString((data.substring(12, 14))));
            num4 = Integer.parseInt(Utils.hexToTenString((data.substring(14, 16))));
            bjyzYjyj.setText(getString(R.string.tv_channel_one_address) + num1);
            bjyzEjyj.setText(getString(R.string.tv_channel_two_address) + num2);
            // When qytdh is 0 or 2, the third and fourth rows are blanked. num3 and num4 are still
            // parsed and passed to the editor.
            if (AsdContacts.qytdh == 0 || AsdContacts.qytdh == 2) {
                bjyzYjhj.setText("");
                bjyzEjhj.setText("");
            } else {
                bjyzYjhj.setText(getString(R.string.tv_channel_three_address) + num3);
                bjyzEjhj.setText(getString(R.string.tv_channel_four_address) + num4);
            }

        } else if (data.startsWith("A55A0500")) {
            isGetDate=false;
            toastS(R.string.toast_acquisition_failed);

        }

    }

    @Override
    protected void notifySuccess() {

        // A poll starts only for notifications that Utils.notFastClick(1000) lets through.
        if (Utils.notFastClick(1000)) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void msgCheck(boolean ok) {
        // ok is the outcome of the password dialog opened by showPswDialog(1).
        if (ok) {
            startActivity(new Intent(context, ChangeTongDaodzActivity.class).putExtra("num1", num1)
                    .putExtra("num2", num2).putExtra("num3", num3)
                    .putExtra("num4", num4)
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
            // With a password already set, the editor opens directly. It gets the defaults 1, 1,
            // 0, 0 if no reply has been parsed yet.
            startActivity(new Intent(context, ChangeTongDaodzActivity.class).putExtra("num1", num1)
                         .putExtra("num2", num2).putExtra("num3", num3)
                         .putExtra("num4", num4)
                    );
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Setting the field to null ends the loop at its next run, because handleMessage
            // checks it before posting again.
            handler=null;
        }
    }
}
