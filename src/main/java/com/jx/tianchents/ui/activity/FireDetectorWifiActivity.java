/*
 * Reads and writes the WiFi name and password stored in a household electrical fire detector,
 * using the ConnManager singleton. initView registers a receiver for three broadcast actions and
 * then calls getData to send a read frame. The read reply fills both fields and stores the
 * detector's id. onClick validates the input and calls sendWifi, which sends a write frame. The
 * success or failure of the write comes back as one of the other two broadcasts and is shown as a
 * toast, and onDestroy unregisters the receiver.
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

public class FireDetectorWifiActivity extends BaseActivity {
    @BindView(R.id.et_wifi_address)
    EditText etWifiAddress;
    @BindView(R.id.et_wifi_dump)
    EditText etWifiDump;
    private PushReceiver mPushReceiver;
    private ConnManager manager;
    /**
     * Four hex characters taken from the read reply, or null until that reply arrives. onClick
     * refuses to write before it is set, and sendWifi copies it into the write frame.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_wifi);
        ButterKnife.bind(this);
        setTitle(R.string.activity_setting_wifi);
        initView();
    }

    private void initView() {
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.huozaiwifichenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_set_wifi);

                } else if ("com.get.data.huozaiwifishibai".equals(intent.getAction())) {
                    toastS(R.string.toast_set_wifi_failed);

                } else if ("com.get.data.huozaiwifi".equals(intent.getAction())) {
                    toastS(R.string.toast_read_success);
                    String result = intent.getStringExtra("data");
                    Log.e("接收家用电气火灾探测器内的wifi信息", "" + result);
                    // The reply is laid out as 32 hex characters for the name, 32 for the password
                    // and 4 for the id, so a reply shorter than 68 is ignored. The success toast
                    // has already been shown by this point.
                    if (result == null || result.length() < 68) {
                        return;
                    }
                    Log.e("家用电气火灾探测器wifi账号：", Utils.hexStr2Str(result.substring(0, 32)));
                    // String.trim removes leading and trailing characters up to U+0020, NUL
                    // included, so zero padding decoded from the slot does not reach the field.
                    etWifiAddress.setText(Utils.hexStr2Str(result.substring(0, 32)).trim());
                    etWifiDump.setText(Utils.hexStr2Str(result.substring(32, 64)).trim());
                    id = result.substring(64, 68);
                    Log.e("家用电气火灾探测器控制器ID：", id);
                }
            }
        };
        IntentFilter deviceFilter = new IntentFilter("com.get.data.huozaiwifi");
        deviceFilter.addAction("com.get.data.huozaiwifichenggong");
        deviceFilter.addAction("com.get.data.huozaiwifishibai");
        // Registration happens before getData sends its request, so the reply cannot arrive before
        // a receiver exists.
        registerReceiver(mPushReceiver, deviceFilter);
        getData();

    }

    /**
     * Builds the read frame in this order: a fixed hex header, the current time converted by
     * Utils.strTo16, a checksum from Utils.makeChecksum over everything before it, and then a
     * fixed trailer.
     */
    private void getData() {
        String time = Utils.timetodate(Utils.getTime());
        Log.e("更新获取家用电气火灾探测器wifi信息时间", time);
        String strtime = Utils.strTo16(time);
        Log.e("更新获取电气火灾探测器wifi信息时间HEX", strtime);
        String data = "354141350A0101140242000E014200020004" + strtime;
        Log.e("更新获取家用电气火灾探测器wifi信息时间补位", data);
        String cs = Utils.makeChecksum(data);
        data = data + cs + "234141464623";
        Log.e("更新获取家用电气火灾探测器wifi信息", data);
        manager.sendMessage(Utils.hexStringToBytes(data));
    }

    @OnClick(R.id.btn_next)
    public void onClick() {
        if (TextUtils.isEmpty(etWifiAddress.getText().toString().trim())) {
            toastS(R.string.toast_number);
            return;
        }
        if (TextUtils.isEmpty(etWifiDump.getText().toString().trim())) {
            toastS(R.string.toast_dump);
            return;
        }
        // Name and password each have a 16-byte (32 hex character) slot in the frame.
        if (Utils.str2HexStr(etWifiAddress.getText().toString().trim()).length() > 32) {
            toastS(R.string.toast_number_long);
            return;
        }
        if (Utils.str2HexStr(etWifiDump.getText().toString().trim()).length() > 32) {
            toastS(R.string.toast_dump_long);
            return;
        }
        // Writing needs the id from a completed read.
        if (id == null) {
            toastS(R.string.toast_reading);
            return;
        }
        sendWifi();
    }

    /**
     * 发送设置wifi的设置
     */
    private void sendWifi() {
        StringBuffer zh = new StringBuffer();
        StringBuffer mm = new StringBuffer();
        zh.append(Utils.str2HexStr(etWifiAddress.getText().toString().trim()));
        mm.append(Utils.str2HexStr(etWifiDump.getText().toString().trim()));
        // Each field is padded with "00" pairs up to 32 hex characters. For example, a
        // 20-character encoding gets six pairs. onClick refuses longer values, so 32 fills a field.
        if (Utils.str2HexStr(etWifiAddress.getText().toString().trim()).trim().length() < 32) {
            int zhbw = 32 - Utils.str2HexStr(etWifiAddress.getText().toString().trim()).trim().length();
            for (int i = 0; i < zhbw / 2; i++) {
                zh.append("00");
            }
        }
        if (Utils.str2HexStr(etWifiDump.getText().toString().trim()).trim().length() < 32) {
            int mmbw = 32 - Utils.str2HexStr(etWifiDump.getText().toString().trim()).trim().length();
            for (int i = 0; i < mmbw / 2; i++) {
                mm.append("00");
            }
        }
        String time = Utils.strTo16(Utils.timetodate(Utils.getTime()));
        // The write frame is ordered as fixed header, 32-character name, 32-character password,
        // 4-character id and time. The checksum over all of these is appended, followed by the
        // same trailer used in getData.
        String data = "354141350A01011402060030010600240004"
                + zh.toString() + mm.toString() + id + time;
        Log.e("写入的wifi信息", "账号 = " + zh);
        String cs = Utils.makeChecksum(data);
        data = data + cs + "234141464623";
        Log.e("发送的数据shuju", data);
        manager.sendMessage(Utils.hexStringToBytes(data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initView.
        this.unregisterReceiver(mPushReceiver);
    }
}
