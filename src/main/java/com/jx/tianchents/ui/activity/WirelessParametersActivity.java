/*
 * Requests a detector's wireless parameters over ConnManager and fills read-only fields from the
 * reply. onCreate finds the views, registers a broadcast receiver for the
 * "com.get.data.wuxiancanshu" action and sends the first request. Each tap on btn_set sends the
 * request again. A reply arrives as a hex string extra named "data" and is cut at fixed character
 * offsets into version, network status, addresses, channel, host ID, type, power level and signal
 * strength. The receiver is registered in initData and unregistered in onDestroy, so initData must
 * run once per instance.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

public class WirelessParametersActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_network_access_situation, et_detector_address, et_host_address, et_wireless_channel,
            et_host_id, et_detector_type, et_power_consumption_level, et_signal_strength, et_version;
    private TextView btn_set;
    private ConnManager manager;
    private PushReceiver mPushReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_parameters);
        setTitle(R.string.activity_wireless_parameters);
        initView();
        initData();
    }

    private void initView() {
        et_network_access_situation = findViewById(R.id.et_network_access_situation);
        et_detector_address = findViewById(R.id.et_detector_address);
        et_host_address = findViewById(R.id.et_host_address);
        et_wireless_channel = findViewById(R.id.et_wireless_channel);
        et_host_id = findViewById(R.id.et_host_id);
        et_detector_type = findViewById(R.id.et_detector_type);
        et_power_consumption_level = findViewById(R.id.et_power_consumption_level);
        et_signal_strength = findViewById(R.id.et_signal_strength);
        et_version = findViewById(R.id.et_version);


        // Both focus flags are turned off so each field only displays text and no keyboard opens
        // for it.
        et_network_access_situation.setFocusable(false);
        et_network_access_situation.setFocusableInTouchMode(false);
        et_detector_address.setFocusable(false);
        et_detector_address.setFocusableInTouchMode(false);
        et_host_address.setFocusable(false);
        et_host_address.setFocusableInTouchMode(false);
        et_wireless_channel.setFocusable(false);
        et_wireless_channel.setFocusableInTouchMode(false);
        et_host_id.setFocusable(false);
        et_host_id.setFocusableInTouchMode(false);
        et_detector_type.setFocusable(false);
        et_detector_type.setFocusableInTouchMode(false);
        et_power_consumption_level.setFocusable(false);
        et_power_consumption_level.setFocusableInTouchMode(false);
        et_signal_strength.setFocusable(false);
        et_signal_strength.setFocusableInTouchMode(false);
        et_version.setFocusable(false);
        et_version.setFocusableInTouchMode(false);


        btn_set = findViewById(R.id.btn_set);
        btn_set.setOnClickListener(this);
    }

    private void initData() {
        manager = ConnManager.getInstance();
        // The offsets below count hex characters, two per byte. The reply must hold at least 78
        // characters, or substring throws.
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.wuxiancanshu".equals(intent.getAction())) {
                    Log.e("Wireless读取成功：", "读取成功");
                    String data = intent.getStringExtra("data");
                    Log.e("获取家用电气火灾探测器无线参数：", data);
                    // Characters 0–37, nineteen bytes, are turned back into text for the version
                    // string.
                    et_version.setText(Utils.hexStr2Str(data.substring(0, 38)));
                    Log.e("Wireless版本号：", Utils.hexStr2Str(data.substring(0, 38)));
                    // Only the exact byte "01" counts as joined; any other value shows the
                    // not-joined text.
                    if ("01".equals(data.substring(58, 60))) {
                        et_network_access_situation.setText(getResources().getString(R.string.tv_network));
                    } else {
                        et_network_access_situation.setText(getResources().getString(R.string.tv_not_network));
                    }
                    Log.e("Wireless是否入网：", data.substring(58, 60));
                    et_detector_address.setText(Utils.hexToTenString(data.substring(60, 62)));
                    Log.e("Wireless探测器地址：", Utils.hexToTenString(data.substring(60, 62)));
                    et_host_address.setText(Utils.hexToTenString(data.substring(62, 64)));
                    Log.e("Wireless主机地址：", Utils.hexToTenString(data.substring(62, 64)));
                    // The channel is a two-byte value in tenths of a megahertz. If the conversion
                    // gives "4335", tenths is 4335.0 and channel is 433.5, which is shown rounded
                    // to one decimal with "MHz" added. Multiplying by 0.1 can leave floating-point
                    // noise, and doubleHalfAdjust trims it to one decimal.
                    String channelTenths = Utils.hexToTenString(data.substring(64, 68));
                    double tenths = Double.parseDouble(channelTenths);
                    double channel = tenths * 0.1;


                    et_wireless_channel.setText(Utils.doubleHalfAdjust(channel, 1) + "MHz");
                    Log.e("Wireless无线信道：", Utils.hexToTenString(data.substring(64, 68)) + "转化后的数字："
                            + channel + " 转化后四舍五入的数字：" + Utils.doubleHalfAdjust(channel, 1));

                    // The host ID is shown as its four raw hex characters, with no conversion.
                    et_host_id.setText(data.substring(68, 72));
                    Log.e("Wireless主机ID：", data.substring(68, 72));

                    // Only "07" and "38" set a type label. Any other byte leaves the field's
                    // previous text in place.
                    if ("07".equals(Utils.SixTweenToTenTwo(data.substring(72, 74)))) {
                        et_detector_type.setText(getResources().getString(R.string.tv_type_domestic));
                    } else if ("38".equals(Utils.SixTweenToTenTwo(data.substring(72, 74)))) {
                        et_detector_type.setText(getResources().getString(R.string.tv_type_industry));
                    }
                    Log.e("Wireless探测器类型：", Utils.hexToTenString(data.substring(72, 74)));
                    et_power_consumption_level.setText(Utils.hexToTenString(data.substring(74, 76)));
                    Log.e("Wireless功耗等级：", Utils.hexToTenString(data.substring(74, 76)));
                    et_signal_strength.setText(Utils.hexToTenString(data.substring(76, 78)));
                    Log.e("Wireless信号强度：", Utils.hexToTenString(data.substring(76, 78)));
                }
            }
        };
        // The receiver is registered before getData sends the request, so a fast reply is not
        // missed.
        IntentFilter filter = new IntentFilter("com.get.data.wuxiancanshu");
        registerReceiver(mPushReceiver, filter);
        getData();
    }

    private void getData() {
        // The frame is a fixed hex header, then the current time as text encoded to hex, then a
        // checksum over those two parts, then a fixed trailer. The whole frame is converted to
        // bytes for sending.
        String time = Utils.timetodate(Utils.getTime());
        Log.e("更新获取家用电气火灾探测器无线参数时间", time);
        String timeHex = Utils.strTo16(time);
        Log.e("更新获取家用电气火灾探测器无线参数HEX", timeHex);
        String request = "354141350A0101140242000E014200020007" + timeHex;
        Log.e("更新获取家用电气火灾探测器无线参数时间补位", request);
        String checksum = Utils.makeChecksum(request);
        // The checksum covers header and time only, so it must be computed before the trailer is
        // added.
        String frame = request + checksum + "234141464623";
        Log.e("更新获取家用电气火灾探测器无线参数", frame);
        manager.sendMessage(Utils.hexStringToBytes(frame));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_set:

                getData();

                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initData. Without it, a receiver would stay
        // registered after the activity is destroyed.
        unregisterReceiver(mPushReceiver);
    }
}
