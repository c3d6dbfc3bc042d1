/*
 * Sends one of six device commands when its button is pressed and reports the outcome as a toast.
 * onClick maps the button id to a one-byte hex code. operation builds a hex frame around that code
 * with the current time, a checksum and a trailer, and ConnManager sends the bytes. Outcomes
 * return as broadcasts whose action names success or failure for one command. A receiver
 * registered in onCreate turns these into toasts, and onDestroy unregisters it.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

public class OperationActivity extends BaseActivity {

    /**
     * One click handler serves all six command buttons, and it picks the command by view id.
     */
    @OnClick({R.id.btn_network_access,
            R.id.btn_network_exit,
            R.id.btn_online,
            R.id.btn_reset,
            R.id.btn_restore_factory,
            R.id.btn_self_test
    })
    public void onClick(View view) {

        // The codes run from 06 to 0B: access, exit, online, self-test, restore factory, reset. An
        // unlisted id sends nothing.
        switch (view.getId()) {
            case R.id.btn_network_access:
                operation("06");
                break;
            case R.id.btn_network_exit:
                operation("07");
                break;
            case R.id.btn_online:
                operation("08");
                break;
            case R.id.btn_self_test:
                operation("09");
                break;
            case R.id.btn_restore_factory:
                operation("0A");
                break;
            case R.id.btn_reset:
                operation("0B");
                break;
        }

    }

    /**
     * Created and registered in initData. onDestroy must unregister this same instance.
     */
    private PushReceiver mPushReceiver;
    /**
     * Taken from ConnManager.getInstance(). operation sends through it, so initData must run
     * before any click.
     */
    private ConnManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);
        ButterKnife.bind(this);
        setTitle(R.string.activity_operation);
        initData();
    }

    private void initData() {
        manager = ConnManager.getInstance();

        // Each command has one success action and one failure action. Any other action is ignored.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.ruwangchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_network_access_success);
                } else if ("com.get.data.ruwangshibai".equals(intent.getAction())) {
                    toastS(R.string.toast_network_access_fail);
                } else if ("com.get.data.tuiwangchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_network_exit_success);
                } else if ("com.get.data.tuiwangshibai".equals(intent.getAction())) {
                    toastS(R.string.toast_network_exit_fail);
                } else if ("com.get.data.zaixianchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_online_success);
                } else if ("com.get.data.zaixianshibai".equals(intent.getAction())) {
                    toastS(R.string.toast_online_fail);
                } else if ("com.get.data.zijianchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_self_test_success);
                } else if ("com.get.data.zijianshibai".equals(intent.getAction())) {
                    toastS(R.string.toast_self_test_fail);
                } else if ("com.get.data.huifuchenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_restore_factory_success);
                } else if ("com.get.data.huifushibai".equals(intent.getAction())) {
                    toastS(R.string.toast_restore_factory_fail);
                } else if ("com.get.data.fuweichenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_reset_success);
                } else if ("com.get.data.fuweishibai".equals(intent.getAction())) {
                    toastS(R.string.toast_reset_fail);
                }
            }
        };
        // Every action that onReceive compares must also be added here, or that broadcast never
        // reaches the receiver.
        IntentFilter filter = new IntentFilter("com.get.data.ruwangchenggong");
        filter.addAction("com.get.data.ruwangshibai");
        filter.addAction("com.get.data.tuiwangchenggong");
        filter.addAction("com.get.data.tuiwangshibai");
        filter.addAction("com.get.data.zaixianchenggong");
        filter.addAction("com.get.data.zaixianshibai");
        filter.addAction("com.get.data.zijianchenggong");
        filter.addAction("com.get.data.zijianshibai");
        filter.addAction("com.get.data.huifuchenggong");
        filter.addAction("com.get.data.huifushibai");
        filter.addAction("com.get.data.fuweichenggong");
        filter.addAction("com.get.data.fuweishibai");
        registerReceiver(mPushReceiver, filter);

    }

    /**
     * The frame is a fixed hex header, then the two-character code, then fixed hex, then the hex
     * time. For "0B", the code follows "…000E00", giving "…000E000B01f4…".
     */
    private void operation(String code) {
        // The time comes from Utils.getTime, is formatted by Utils.timetodate, and is then encoded
        // by Utils.strTo16 so it can be appended to the hex frame.
        final String time = Utils.timetodate(Utils.getTime());
        Log.e("更新获取家用电气火灾探测器操作指令时间", time);
        final String timeHex = Utils.strTo16(time);
        Log.e("更新获取家用电气火灾探测器操作指令时间HEX", timeHex);
        final String request = "354141350A0101140206001A0106000E00" + code + "01f40320010900b403b60050" + timeHex;
        Log.e("更新获取家用电气火灾探测器操作指令时间补位", request);
        // The checksum covers request only. It must be computed after the time is appended and
        // before the trailer is added.
        String checksum = Utils.makeChecksum(request);
        final String frame = request + checksum + "234141464623";
        Log.e("更新获取家用电气火灾探测器操作指令", frame);
        // The hex string is turned into bytes before sending, so each pair of hex characters
        // becomes one byte.
        manager.sendMessage(Utils.hexStringToBytes(frame));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with registerReceiver in initData. Without it, the receiver stays registered
        // after the activity is gone.
        unregisterReceiver(mPushReceiver);
    }
}
