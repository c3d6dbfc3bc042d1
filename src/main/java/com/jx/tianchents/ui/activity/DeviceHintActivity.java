/*
 * Guides the user to join the Wi-Fi network of a chosen device type, then opens MainActivity with
 * the device details. initView reads the "select" extra to pick the picture and hint. The next
 * button opens the system Wi-Fi picker, and onActivityResult checks the joined SSID against that
 * type. On a match, type "TC" jumps straight to MainActivity. Other types start ConnService and,
 * after a delay, getDevice sends a query through ConnManager. The broadcast receiver registered in
 * onCreate reads the model and name from its intent and calls jump.
 */
package com.jx.tianchents.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.tianchents.MainActivity;
import com.jx.tianchents.R;
import com.jx.tianchents.ConnService;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.MyProgressDialog;
import com.jx.tianchents.util.Utils;
import com.tj24.easywifi.wifi.WifiUtil;

import java.math.BigInteger;

public class DeviceHintActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_device;
    private TextView tv_hint;
    private TextView btn_next;
    /**
     * Device-type key from the launching intent. It chooses both the hint shown in initView and
     * the SSID prefix test in onActivityResult.
     */
    private String select;

    /**
     * Loading dialog shown from when ConnService is started until the delayed runnable dismisses
     * it just before getDevice runs.
     */
    private MyProgressDialog dialog;
    private ConnManager manager;
    // runs the delayed query; cleared in onDestroy
    private Handler handler = new Handler();

    /**
     * SSID with its first and last characters dropped. It is set in onActivityResult and later
     * handed to jump by the receiver.
     */
    private String wifiName;
    /**
     * Decimal form of the hex model from the broadcast, e.g. "1A4" is stored as "420".
     */
    private String model;
    private String deviceName;

    //广播过滤器
    private IntentFilter mFilter;
    //广播接收者
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action is acted on, and it is the only action added to mFilter.
            if ("com.get.data.zhujixinxi".equals(intent.getAction())) {
                String hexModel = intent.getStringExtra("model");
                // Parses the extra in radix 16 and prints it in radix 10, e.g. 0x1A4 = 256 + 160 +
                // 4 gives "420". A missing or non-hex extra makes the BigInteger constructor
                // throw.
                model = new BigInteger(hexModel, 16).toString(10);
                deviceName = intent.getStringExtra("data");
                Log.e("onReceive: ", "model:" + model + "--deviceName:" + deviceName);

                // The "data" extra is hex-encoded text, so it is decoded before it goes to
                // MainActivity. wifiName comes from the earlier picker result.
                jump(model, Utils.hexStr2Str(deviceName), wifiName);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_hint);

        setTitle(R.string.activity_device_hint);

        initView();

        // Runs after initView and stays registered until onDestroy, so a reply is caught whenever
        // the query goes out.
        registerBroadcast();
    }

    private void initView() {
        manager = ConnManager.getInstance();
        iv_device = findViewById(R.id.iv_device);
        tv_hint = findViewById(R.id.tv_hint);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        select = getIntent().getStringExtra("select");

        // A String switch matches by equals, so "TC" and "TC_" are distinct cases. A value
        // matching none of the five leaves the layout's own image and text.
        switch (select) {
            case "TC_":
                //网关
                iv_device.setImageResource(R.mipmap.host);
                tv_hint.setText(R.string.tv_gateway_hint);
                break;
            case "TC_TOOL_ZF":
                //416/420
                iv_device.setImageResource(R.mipmap.tc416_home);
                tv_hint.setText(R.string.tv_416_and_420_hint);
                break;
            case "TC_TOOL_XXZF":
                //无屏设备
                iv_device.setImageResource(R.mipmap.no_screen);
                tv_hint.setText(R.string.tv_no_screen_hint);
                break;
            case "TC_TOOL_DHT610":
                //TC_TOOL_DHT610
                iv_device.setImageResource(R.mipmap.fire_detector_home);
                tv_hint.setText(R.string.tv_fire_hint);
                break;
            case "TC":
                //其他设备
                iv_device.setImageResource(R.mipmap.tc416_home);
                tv_hint.setText(R.string.tv_other_hint);
                break;
        }
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        mFilter = new IntentFilter();
        mFilter.addAction("com.get.data.zhujixinxi");
        registerReceiver(mReceiver, mFilter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                //跳转到wifi设置界面
                Intent intent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
                intent.putExtra("only_access_points", true);
                intent.putExtra("extra_prefs_show_button_bar", true);
                intent.putExtra("extra_prefs_set_back_text", "");
                intent.putExtra("extra_prefs_set_next_text", getResources().getString(R.string.btn_next_step));
                intent.putExtra("wifi_enable_next_on_connect", true);
                // Request code 50 is the only code onActivityResult treats as coming back from the
                // picker.
                startActivityForResult(intent, 50);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("重返设置提示页面返参", "requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // The SSID is read before the request code is checked, so it is refreshed even when the
        // user backs out of the picker.
        WifiUtil wifiUtil = new WifiUtil(mCurrentActivity);
        wifiName = wifiUtil.getSSID();
        // Drops the first and last character, e.g. a quoted "TC_5A" becomes TC_5A.
        wifiName = wifiName.substring(1, wifiName.length() - 1);
        Log.e("当前连接的网络名称", "wifiName = " + wifiName);
        if (requestCode == 50) {
            //根据连接到的wifi判断跳转到哪个界面
            if (select.equals("TC_")) {
                //网关
                if (wifiName.startsWith("TC_") || wifiName.startsWith("tc_") || wifiName.startsWith("TC5") || wifiName.startsWith("tc5")) {
                    //连接获取数据
                    dialog = new MyProgressDialog(mCurrentActivity, getResources().getString(R.string.dialog_load));
                    dialog.show();
                    //启动服务
                    Intent connServer = new Intent(mCurrentActivity, ConnService.class);
                    startService(connServer);

                    // After 3300 ms the dialog closes and the query is sent. onDestroy removes
                    // this runnable if the activity closes first.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            //获取数据
                            getDevice();
                        }
                    }, 3300);
                } else {
                    //提醒连错了
                    toastS(getResources().getString(R.string.toast_link_before) + select + getResources().getString(R.string.toast_link_after));
                }
            } else if (select.equals("TC")) {
                //TC
                if (wifiName.startsWith(select)) {
                    // Type "TC" sends no query. It passes the literal model "old" and uses the
                    // SSID as both device name and Wi-Fi name.
                    jump("old", wifiName, wifiName);
                } else {
                    toastS(getResources().getString(R.string.toast_link_before) + select + getResources().getString(R.string.toast_link_after));
                }
            } else {
                //其他类型
                if (wifiName.startsWith(select)) {
                    // Remaining types need the SSID to start with the whole key, e.g. select
                    // "TC_TOOL_ZF" accepts "TC_TOOL_ZF01".
                    dialog = new MyProgressDialog(mCurrentActivity, getResources().getString(R.string.dialog_load));
                    dialog.show();
                    //启动服务
                    Intent connServer = new Intent(mCurrentActivity, ConnService.class);
                    startService(connServer);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            dialog.dismiss();
                            //获取数据
                            getDevice();
                        }
                    }, 3300);
                } else {
                    toastS(getResources().getString(R.string.toast_link_before) + select + getResources().getString(R.string.toast_link_after));
                }
            }
        } else {
            //提醒连错了
            toastS(getResources().getString(R.string.toast_link_before) + select + getResources().getString(R.string.toast_link_after));
        }
    }

    //自动获取设备，型号
    private void getDevice() {
        //获取当前时间
        String date = Utils.timetodate(Utils.getTime());
        // The readable time string is logged, then hex-encoded so it can be appended to the hex
        // frame.
        Log.e("调用读配置指令时间", date);

        //时间转16进制
        String timeHex = Utils.strTo16(date);
        Log.e("调用读配置指令时间HEX", timeHex);

        //补位
        String send = "354141350A01010C021B000A0160" + timeHex;
        Log.e("调用读配置指令时间补位", send);

        //校验和
        String checksum = Utils.makeChecksum(send);
        // The frame ends with the checksum and then a fixed hex tail.
        String cmds = send + checksum + "234141464623";
        Log.e("调用读配置指令", cmds);

        // The hex text is converted to raw bytes and sent through the shared ConnManager instance.
        manager.sendMessage(Utils.hexStringToBytes(cmds));
    }


    /**
     * 带上型号、设备名和wifi名跳转首页
     */
    private void jump(String model, String deviceName, String wifiName) {
        //跳转首页
        Bundle bundle = new Bundle();
        bundle.putString("model", model);
        bundle.putString("deviceName", deviceName);
        bundle.putString("wifiName", wifiName);
        Log.e("跳转首页传参", "model = " + model + " deviceName = " + deviceName + " wifiName = " + wifiName);
        // The bundle carries the three values under the keys "model", "deviceName" and "wifiName".
        openActivityAndCloseThis(MainActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver is registered once per instance
        // and released here, with a query still waiting to go out.
        unregisterReceiver(mReceiver);
        // A null token clears every runnable and message still pending on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
