/*
 * Offers one factory-restore action on the activity_baojingyz layout, hiding three of its rows and
 * relabelling the rest. Tapping the action asks for a password when MyApplication.psw is empty.
 * Otherwise, or after msgCheck reports a correct password, it shows a confirmation popup whose
 * Success sends AsdContacts.GET_HFCC. result then reads the device reply: a reply beginning
 * A55A0F81 toasts success and ends the process, and A55A0F80 toasts failure.
 */
package com.jx.tianchents.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbenix.util.interf.IClick;
import com.jx.tianchents.MyApplication;
import com.jx.tianchents.R;
import com.jx.tianchents.util.AsdContacts;
import com.norbenix.util.ui.PopupUtil;

/**
 * 设备复位
 */
public class DeviceRestoreActivity extends BlueSBaseActivity {

    @BindView(R.id.bjyz_yjyj)
    TextView bjyzYjyj;
    @BindView(R.id.bjyz_ejyj)
    TextView bjyzEjyj;
    @BindView(R.id.bjyz_yjhj)
    TextView bjyzYjhj;
    @BindView(R.id.bjyz_ejhj)
    TextView bjyzEjhj;
    @BindView(R.id.bjyz_changecs)
    TextView setc;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojingyz);
        ButterKnife.bind(this);
        setTitle(R.string.activity_device_restore);
        bjyzEjyj.setVisibility(View.GONE);
        bjyzYjhj.setVisibility(View.GONE);
        bjyzEjhj.setVisibility(View.GONE);
        setc.setText(R.string.tv_initialization);
        bjyzYjyj.setText(R.string.tv_initialization_hint);
        // The one visible row now holds the restore warning text, coloured red.
        bjyzYjyj.setTextColor(getResources().getColor(R.color.red));
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the base-class setup is repeated whenever the user returns to
        // this screen.
        initdia(mCurrentActivity);
        setNotify();
    }

    @Override
    protected void notifySuccess() {

    }

    @Override
    protected void result(String data) {
        //初始化成功的返回

        if (data.startsWith("A55A0F81")) {
            //初始化命令成功返回
            toastS(R.string.toast_initialization_success);
            // Ends the whole app process, not just this activity.
            System.exit(0);
        } else if (data.startsWith("A55A0F80")) {
            //如果获取失败了
            toastS(R.string.toast_acquisition_failed_s);
        }
    }

    /**
     * 密码验证返回结果
     */
    @Override
    protected void msgCheck(boolean ok) {
        if (ok) {
            showresdialog();
        } else {
            toastS(R.string.toast_password_error);
        }
    }

    @OnClick(R.id.bjyz_changecs)
    public void onClick() {
        // TextUtils.isEmpty treats both null and "" as no stored password.
        if (TextUtils.isEmpty(MyApplication.psw)) {
            showPswDialog(1);
        } else {
            showresdialog();
        }
    }

    public void showresdialog() {
        PopupUtil.getInstance().showPopWindow(mCurrentActivity, setc,
                R.string.tips, R.string.dialog_restore_factory, 0, 0, new IClick() {
                    @Override
                    public void Success() {
                        sendCshDate(AsdContacts.GET_HFCC);
                    }

                    @Override
                    public void Fail() {

                    }
                });
    }

}
