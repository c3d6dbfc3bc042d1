/*
 * Reads and writes the device's WiFi account and password through ConnManager, using frames laid
 * out like the DNS screen's but with selector "0004". onCreate registers a PushReceiver for the
 * read reply and for write success and failure, then sends a read request. A read reply fills both
 * fields and stores the controller id. onClick requires that id before sendWifi pads both values
 * to 32 hex characters each and sends the write frame. onDestroy unregisters the receiver.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

public class SetNoScreenWifiActivity extends BaseActivity {

    @BindView(R.id.et_wifi_address)
    EditText etWifiAddress;
    @BindView(R.id.et_wifi_dump)
    EditText etWifiDump;
    private PushReceiver mPushReceiver;
    /**
     * Four hex characters from the read reply. The value stays null until a read arrives, and the
     * write frame echoes it back.
     */
    private String id;
    private ConnManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_wifi);
        ButterKnife.bind(this);
        setTitle(R.string.activity_setting_wifi);
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A successful write only shows a toast here; the fields are not re-read.
                if ("com.get.data.wupingwifichenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_set_wifi);
                } else if ("com.get.data.wupingwifishibai".equals(intent.getAction())) {
                    toastS(R.string.toast_set_wifi_failed);
                } else if ("com.get.data.wupingwifi".equals(intent.getAction())) {
                    toastS(R.string.toast_read_success);
                    // The reply holds the account at characters 0 to 32, the password at 32 to 64
                    // and the controller id at 64 to 68. A string shorter than 68 characters makes
                    // these substrings throw.
                    String data = intent.getStringExtra("data");
                    Log.e("接收无屏传输装置内的wifi信息", data + "");

                    Log.e("无屏传输装置wifi账号：", Utils.hexStr2Str(data.substring(0, 32)));
                    etWifiAddress.setText(Utils.hexStr2Str(data.substring(0, 32)).trim());

                    etWifiDump.setText(Utils.hexStr2Str(data.substring(32, 64)).trim());
                    id = data.substring(64, 68);
                    Log.e("无屏传输装置控制器ID：", id);
                }
            }
        };

        // The receiver is registered before getData runs, so the first reply is not missed.
        IntentFilter filter = new IntentFilter("com.get.data.wupingwifi");
        filter.addAction("com.get.data.wupingwifichenggong");
        filter.addAction("com.get.data.wupingwifishibai");
        registerReceiver(mPushReceiver, filter);
        getData();
    }

    /**
     * Checks stop at the first failure, in this order: account present, password present, both
     * within their slots, then a read has supplied the id.
     */
    @OnClick({R.id.btn_next})
    public void onClick() {
        // Emptiness is tested after trim, so a value made only of spaces counts as empty.
        if (TextUtils.isEmpty(etWifiAddress.getText().toString().trim())) {
            toastS(R.string.toast_number);
            return;
        }

        if (TextUtils.isEmpty(etWifiDump.getText().toString().trim())) {
            toastS(R.string.toast_dump);
            return;
        }

        // Account and password each have a 16-byte (32 hex character) slot in the frame.
        if (Utils.str2HexStr(etWifiAddress.getText().toString().trim()).length() > 32) {
            toastS(R.string.toast_number_long);
            return;
        }

        if (Utils.str2HexStr(etWifiDump.getText().toString().trim()).length() > 32) {
            toastS(R.string.toast_dump_long);
            return;
        }

        // The id comes only from a read reply, so writing has to wait until the initial read
        // succeeds.
        if (id == null) {
            toastS(R.string.toast_reading);
            return;
        }
        sendWifi();
    }

    /**
     * 请求获取自身wifi内容
     */
    private void getData() {
        String time = Utils.timetodate(Utils.getTime());
        Log.e("更新获取无屏传输装置wifi信息时间", time);
        String strTime = Utils.strTo16(time);
        Log.e("更新获取无屏传输装置wifi信息时间HEX", strTime);
        String msg = "35414135" + "0A" + "01" + "01" + "0C"
                + "02"
                + "4200"
                + "0E"
                + "01"
                + "4200"
                + "02"
                + "0004"
                + strTime;
        Log.e("更新获取无屏传输装置wifi信息时间补位", msg);
        // The checksum covers everything built so far and must come before the trailer.
        msg += Utils.makeChecksum(msg);
        msg += "234141464623";
        Log.e("更新获取无屏传输装置wifi信息", msg);
        manager.sendMessage(Utils.hexStringToBytes(msg));
    }

    /**
     * 发送无屏wifi
     */
    private void sendWifi() {
        StringBuffer addressBuffer = new StringBuffer();
        StringBuffer dumpBuffer = new StringBuffer();
        addressBuffer.append(Utils.str2HexStr(etWifiAddress.getText().toString().trim()));
        dumpBuffer.append(Utils.str2HexStr(etWifiDump.getText().toString().trim()));

        // pad account and password fields to 32 hex characters each
        if (Utils.str2HexStr(etWifiAddress.getText().toString().trim()).trim().length() < 32) {
            // For example, 10 hex characters give nums 22, so 11 "00" pairs fill the field to 32.
            // onClick refuses longer values.
            int nums = 32 - Utils.str2HexStr(etWifiAddress.getText().toString().trim()).trim().length();
            for (int i = 0; i < nums / 2; i++) {
                addressBuffer.append("00");
            }
        }

        // The password is padded the same way; an odd-length hex string leaves the field one
        // character short, because nums / 2 rounds down.
        if (Utils.str2HexStr(etWifiDump.getText().toString().trim()).trim().length() < 32) {
            int nums = 32 - Utils.str2HexStr(etWifiDump.getText().toString().trim()).trim().length();
            for (int i = 0; i < nums / 2; i++) {
                dumpBuffer.append("00");
            }
        }

        String time = Utils.timetodate(Utils.getTime());
        String strTime = Utils.strTo16(time);
        // The data fields follow the read reply's order: account (32), password (32) and
        // controller id (4), then the time. The checksum and trailer are appended after them.
        String msg = "35414135" + "0A" + "01" + "01" + "0C"
                + "02"
                + "0600"
                + "30"
                + "01"
                + "06"
                + "00"
                + "24"
                + "0004"
                + addressBuffer.toString()
                + dumpBuffer.toString()
                + id
                + strTime;
        msg += Utils.makeChecksum(msg);
        msg += "234141464623";
        Log.e("发送的数据shuju", msg);
        manager.sendMessage(Utils.hexStringToBytes(msg));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This releases the receiver registered in onCreate.
        unregisterReceiver(mPushReceiver);
    }
}
