/*
 * Shows diagnostic data received as broadcast intents and sends a debug command to the device.
 * initData registers a receiver for three actions: two of them only show a toast, and the third
 * passes its hex "data" extra to showDebugInfo. showDebugInfo decodes fixed character positions
 * into type, address, signal and version text. The debug button builds a hex frame from a fixed
 * prefix and the current time, appends a checksum and trailer, and sends it through the
 * ConnManager singleton. The receiver is unregistered in onDestroy.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

import java.math.BigInteger;

/**
 * 功能：调试
 */
public class DebugActivity extends BaseActivity {

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_signal_intensity)
    TextView tvSignalIntensity;
    @BindView(R.id.tv_edition)
    TextView tvEdition;
    @BindView(R.id.tv_signal_intensity_t)
    TextView tvSignalIntensityT;

    /**
     * Registered in initData and unregistered in onDestroy, so the two calls pair across the
     * activity's lifetime.
     */
    private PushReceiver mPushReceiver;
    private ConnManager manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        actionBar.hide();
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.zhunbeitiaoshi".equals(intent.getAction())) {
                    toastS(R.string.toast_debug);

                } else if ("com.get.data.tiaoshizhong".equals(intent.getAction())) {
                    toastS(R.string.toast_debugging);

                } else if ("com.get.data.tiaoshixinxi".equals(intent.getAction())) {
                    tvState.setText(R.string.tv_state_show);
                    String payload = intent.getStringExtra("data");
                    Log.e("接收调试信息", "" + payload);
                    // An intent without the extra leaves the views as they are, apart from the
                    // state text set above.
                    if (payload == null) {
                        return;
                    }
                    // A payload that is too short or not hex stops decoding at the failing field;
                    // views set before that point keep their new text.
                    try {
                        showDebugInfo(payload);
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        Log.e("接收调试信息", "invalid data: " + payload, e);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.get.data.zhunbeitiaoshi");
        intentFilter.addAction("com.get.data.zhunbeitiaoshi");
        intentFilter.addAction("com.get.data.tiaoshizhong");
        intentFilter.addAction("com.get.data.tiaoshixinxi");
        registerReceiver(mPushReceiver, intentFilter);
    }

    private void showDebugInfo(String payload) {
        // Characters are read as hex pairs and shown in decimal; for example "85" becomes "133",
        // which selects the three-field address form below.
        String type = new BigInteger(payload.substring(0, 2), 16).toString(10);
        Log.e("设备类型：", type);
        tvType.setText(Utils.getDevice(type));
        if (type.equals("133")) {
            // For this type, characters 10 to 15 hold three one-byte fields shown with loop, link
            // and floor labels; other types use the single pair at characters 2 to 3.
            String loop = new BigInteger(payload.substring(10, 12), 16).toString(10);
            String link = new BigInteger(payload.substring(12, 14), 16).toString(10);
            String floor = new BigInteger(payload.substring(14, 16), 16).toString(10);
            Log.e("中继地址：", "回路" + " = " + loop + " " + "链路" + " = " + link + " " + "层" + " = " + floor);
            tvAddress.setText(loop + getResources().getString(R.string.tv_debug_loop) +
                    link + getResources().getString(R.string.tv_link) + floor + getResources().getString(R.string.tv_floor));
        } else {
            String address = new BigInteger(payload.substring(2, 4), 16).toString(10);
            Log.e("设备地址：", address);
            tvAddress.setText(address);
        }
        String signalR = new BigInteger(payload.substring(4, 6), 16).toString(10);
        Log.e("信号强度R：", signalR);
        // The value is shown negated, so a pair "3C" (60) appears as "-60dBm".
        tvSignalIntensity.setText("-" + signalR + "dBm");

        // Each version part is one hex digit, 0 to 15, which change pads to three digits: "2" and
        // "1" give "ver 002.001".
        String versionMajor = new BigInteger(payload.substring(6, 7), 16).toString(10);
        String versionMinor = new BigInteger(payload.substring(7, 8), 16).toString(10);
        Log.e("版本号前：", versionMajor);
        Log.e("版本号后：", versionMinor);
        tvEdition.setText("ver " + change(versionMajor) + "." + change(versionMinor));
        // Unless those two digits are "21", a second signal at characters 8 to 9 is shown; with
        // "21" the view keeps its current visibility.
        if (!payload.substring(6, 8).equals("21")) {
            tvSignalIntensityT.setVisibility(View.VISIBLE);
            String signalT = new BigInteger(payload.substring(8, 10), 16).toString(10);
            Log.e("信号强度T：", signalT);
            tvSignalIntensityT.setText("-" + signalT + "dBm");
        }
    }

    /**
     * Pads a one- or two-digit string to three digits and returns an empty string for any other
     * length; the callers here only pass one or two digits.
     */
    private String change(String s) {
        switch (s.length()) {
            case 1:
                s = "00" + s;
                break;
            case 2:
                s = "0" + s;
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mPushReceiver);
    }

    @OnClick({R.id.btn_back, R.id.btn_debug})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_debug:
                // A frame is built only when CheckedUtil.isFastClick returns true.
                if (CheckedUtil.isFastClick()) {
                    String time = Utils.timetodate(Utils.getTime());
                    Log.e("发送调试指令时间", time);
                    String timeHex = Utils.strTo16(time);
                    Log.e("发送调试指令时间HEX", timeHex);
                    // The time string goes into the frame as hex text from Utils.strTo16, placed
                    // after the fixed prefix.
                    String strComple = "354141350A010101021B000F014E00031E051E" + timeHex;
                    Log.e("发送调试指令时间补位", strComple);
                    // The checksum covers only the prefix and time, so it must be computed before
                    // the trailer is appended; the whole hex string is then turned into bytes for
                    // sending.
                    String checksum = Utils.makeChecksum(strComple);
                    String orderAll = strComple + checksum + "234141464623";
                    Log.e("发送调试指令", orderAll);
                    manager.sendMessage(Utils.hexStringToBytes(orderAll));
                }
                break;
        }
    }
}
