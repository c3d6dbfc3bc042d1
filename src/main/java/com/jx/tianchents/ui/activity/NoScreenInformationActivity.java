/*
 * Reads and writes the network and CAN settings of a device without a screen, over the shared
 * ConnManager connection. getData sends a read frame, and replies come back as broadcasts handled
 * by mPushReceiver. A read reply is split at fixed hex offsets into the form fields, and a
 * write-success broadcast triggers a fresh read. setWrite checks the form, hex-encodes the fields
 * in the same order the read reply uses, and builds a frame with the current time, a checksum and
 * a trailer. The receiver is registered in initData and unregistered in onDestroy.
 */
package com.jx.tianchents.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.jx.tianchents.R;
import com.jx.tianchents.db.SharedPrefsHelper;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.InputFilterMinMax;
import com.jx.tianchents.util.MacTextWatcher;
import com.jx.tianchents.util.Utils;

import java.util.Random;

/**
 * 无屏设备操作
 */

public class NoScreenInformationActivity extends BaseActivity {

    @BindView(R.id.et_copy)
    TextView tvCopy;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_port)
    EditText etPort;
    @BindView(R.id.et_monitoring)
    EditText etMonitoring;
    @BindView(R.id.et_monitoring_port)
    EditText etMonitoringPort;
    @BindView(R.id.et_gateway)
    EditText etGateway;
    @BindView(R.id.et_mask)
    EditText etMask;
    @BindView(R.id.et_mac)
    EditText etMac;
    @BindView(R.id.et_local_can)
    EditText etLocalCan;
    @BindView(R.id.et_objective_can)
    EditText etObjectiveCan;
    @BindView(R.id.et_controller)
    EditText etController;
    @BindView(R.id.et_version)
    EditText etVersion;

    /**
     * Singleton connection used to send both the read and the write frames.
     */
    private ConnManager manager;
    private SharedPrefsHelper sharedPrefsHelper;
    private PushReceiver mPushReceiver;
    // 时区配置
    String timeZone = "";
    /**
     * timeZone and controllerId are kept as raw hex from the last read reply and written back
     * unchanged by setWrite. They stay empty until a reply arrives, so setWrite sends nothing
     * before then.
     */
    String controllerId = "";
    private String shareIp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_screen_information);
        ButterKnife.bind(this);
        setTitle(R.string.activity_no_screen_information);
        initData();
    }

    private void initData() {
        // Controller ID and version are only filled from the device reply, so the user can't edit
        // them.
        etController.setFocusable(false);
        etController.setFocusableInTouchMode(false);

        etVersion.setFocusable(false);
        etVersion.setFocusableInTouchMode(false);

        sharedPrefsHelper = SharedPrefsHelper.getInstance(this);
        etMac.addTextChangedListener(new MacTextWatcher());

        // Phone input type brings up a numeric keypad for the CAN addresses.
        etLocalCan.setInputType(InputType.TYPE_CLASS_PHONE);
        etObjectiveCan.setInputType(InputType.TYPE_CLASS_PHONE);

        // Local CAN is limited to 1–255 and target CAN to 1–245; the read reply gives each one as
        // two hex characters, a single byte.
        etLocalCan.setFilters(new InputFilter[]{new InputFilterMinMax("1", "255")});
        etObjectiveCan.setFilters(new InputFilter[]{new InputFilterMinMax("1", "245")});

        // Ports are limited to 1–65535; the read reply gives each port as four hex characters.
        etPort.setFilters(new InputFilter[]{new InputFilterMinMax("1", "65535")});
        etMonitoringPort.setFilters(new InputFilter[]{new InputFilterMinMax("1", "65535")});

        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String ip = editable.toString().trim();

                if (RegexUtils.isIP(ip)) {
                    // 网关取本机地址所在网段的 .1
                    etGateway.setText(ip.substring(0, ip.lastIndexOf('.')) + ".1");
                }
            }
        });

        manager = ConnManager.getInstance();

        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("com.get.data.wupingwifichenggong".equals(intent.getAction())) {
                    //无屏发送 写入数据 成功
                    toastS(R.string.toast_set_success);
                    // After a successful write the device is read again, so the form shows what it
                    // now holds.
                    getData();
                } else if ("com.get.data.wupingwifishibai".equals(intent.getAction())) {
                    //无屏发送 写入数据 失败
                    toastS(R.string.toast_set_failed);
                } else if ("com.get.data.wupingxinxi".equals(intent.getAction())) {
                    String wupingxinxi = intent.getStringExtra("data");
                    // The last field, the controller ID, ends at character 172, so a shorter reply
                    // would fail at substring; such replies are ignored without a toast.
                    if (wupingxinxi == null || wupingxinxi.length() < 172) {
                        return;
                    }
                    toastS(R.string.toast_read_success);
                    //当前版本
                    Log.e("NSInformation当前版本：", Utils.hexStr2Str(wupingxinxi.substring(0, 36)));
                    // Characters 0–36 are 18 bytes of text decoded by Utils.hexStr2Str; characters
                    // 36–58 are not read here.
                    etVersion.setText(Utils.hexStr2Str(wupingxinxi.substring(0, 36)));

                    //本机CAN地址
                    Log.e("NSInformation本机CAN地址：", Utils.hexToTenString(wupingxinxi.substring(58, 60)));
                    // Each CAN address is one byte, shown in decimal.
                    etLocalCan.setText(Utils.hexToTenString(wupingxinxi.substring(58, 60)));

                    //目的CAN地址
                    Log.e("NSInformation目的CAN地址：", Utils.hexToTenString(wupingxinxi.substring(60, 62)));
                    etObjectiveCan.setText(Utils.hexToTenString(wupingxinxi.substring(60, 62)));

                    //时区配置
                    timeZone = wupingxinxi.substring(62, 68);
                    Log.e("NSInformation时区配置：", timeZone);

                    //MAC配置
                    Log.e("NSInformationMAC配置：", Utils.setMac(wupingxinxi.substring(68, 80), "-"));
                    // Twelve hex characters, six bytes, shown as a MAC address with dashes.
                    etMac.setText(Utils.setMac(wupingxinxi.substring(68, 80), "-"));

                    //掩码配置
                    Log.e("NSInformation掩码配置：", Utils.hexToIp(wupingxinxi.substring(88, 96), ".", 8));
                    // Each IPv4 value is eight hex characters, shown as a dotted address.
                    etMask.setText(Utils.hexToIp(wupingxinxi.substring(88, 96), ".", 8));

                    //本机地址
                    Log.e("NSInformation本机地址：", Utils.hexToIp(wupingxinxi.substring(96, 104), ".", 8));
                    // Setting the address fires the watcher above, so the device's gateway is set
                    // after it.
                    etAddress.setText(Utils.hexToIp(wupingxinxi.substring(96, 104), ".", 8));

                    //网关配置
                    Log.e("NSInformation网关配置：", Utils.hexToIp(wupingxinxi.substring(80, 88), ".", 8));
                    etGateway.setText(Utils.hexToIp(wupingxinxi.substring(80, 88), ".", 8));

                    //本机端口
                    Log.e("NSInformation本机端口：", Utils.hexToTenString((wupingxinxi.substring(104, 108))) + " 16进制原数据： " + wupingxinxi.substring(104, 108));
                    // Four hex characters shown as a decimal port number.
                    etPort.setText(Utils.hexToTenString((wupingxinxi.substring(104, 108))));

                    //监控中心地址
                    Log.e("NSInformation监控中心地址：", Utils.hexToIp(wupingxinxi.substring(108, 116), ".", 8));
                    etMonitoring.setText(Utils.hexToIp(wupingxinxi.substring(108, 116), ".", 8));

                    //监控中心端口
                    Log.e("NSInformation监控中心端口：", Utils.hexToTenString((wupingxinxi.substring(116, 120))) + " 16进制原数据： " + wupingxinxi.substring(116, 120));
                    etMonitoringPort.setText(Utils.hexToTenString(wupingxinxi.substring(116, 120)));

                    //控制器ID
                    controllerId = wupingxinxi.substring(120, 172);

                    // The 52 hex characters (26 bytes) stay raw for setWrite, and only the decoded
                    // text goes into the form.
                    Log.e("NSInformation控制器ID：", Utils.hexStr2Str(controllerId) + " controllerId = " + controllerId);
                    etController.setText(Utils.hexStr2Str(controllerId));

                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("com.get.data.wupingxinxi");
        intentFilter.addAction("com.get.data.wupingwifichenggong");
        intentFilter.addAction("com.get.data.wupingwifishibai");
        registerReceiver(mPushReceiver, intentFilter);

        getData();
    }

    //生成随机MAC
    public String randomMac() {
        // Each random byte comes from nextInt(255), so it is 00–FE and never FF; for example 10,
        // 27 and 254 give 6A66660A1BFE.
        Random random = new Random();

        // Fixed prefix that setWrite requires, so a generated MAC always passes that check.
        String front = "6A6666";
        String mid = String.format("%02X", random.nextInt(255));
        String after = String.format("%02X", random.nextInt(255));

        String last = String.format("%02X", random.nextInt(255));
        return front + mid + after + last;
    }

    @OnClick({R.id.btn_read, R.id.btn_set, R.id.btn_write, R.id.et_copy, R.id.tv_changemac})
    public void onClick(View view) {
        // The set and write buttons share one action.
        switch (view.getId()) {
            case R.id.btn_read:
                // Read and write are guarded by CheckedUtil.isFastClick to limit rapid repeated
                // sends.
                if (CheckedUtil.isFastClick()) {
                    getData();
                }
                break;
            case R.id.btn_set:
            case R.id.btn_write:
                if (CheckedUtil.isFastClick()) {
                    setWrite();
                }
                break;
            //复制
            case R.id.et_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                if (cm != null) {
                    // Copies the decoded controller ID text, not the raw hex.
                    cm.setPrimaryClip(ClipData.newPlainText("label", etController.getText().toString()));
                    toastS(R.string.copy_success);
                }
                break;
            case R.id.tv_changemac:
                String s = randomMac();
                // Formatted with dashes; setWrite strips them and expects 12 hex characters.
                etMac.setText(Utils.setMac(s, "-"));
                break;
        }
    }

    /**
     * The read frame is a fixed hex header, the current time text as hex, a checksum, then a fixed
     * trailer.
     */
    private void getData() {
        //更新获取无屏传输装置设备信息
        String currentTime = Utils.timetodate(Utils.getTime());
        Log.e("更新获取无屏传输装置设备信息时间", currentTime);
        String currentTimeHex = Utils.strTo16(currentTime);
        Log.e("更新获取无屏传输装置设备信息时间HEX", currentTimeHex);
        String replenish = "354141350A01010C0242000E014200020001" + currentTimeHex;
        Log.e("更新获取无屏传输装置设备信息时间补位", replenish);
        // The checksum covers the header and the time only, so it must be computed before the
        // trailer is added.
        String withChecksum = replenish + Utils.makeChecksum(replenish);
        String send = withChecksum + "234141464623";
        Log.e("更新获取无屏传输装置设备信息", send);
        manager.sendMessage(Utils.hexStringToBytes(send));
    }

    private void setWrite() {

        // Checks run in order and stop at the first failure with its own toast, so nothing is sent
        // unless every field passes.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            toastS(R.string.toast_local_address_no_screen);
            return;
        } else if (!RegexUtils.isIP(etAddress.getText().toString().trim())) {
            toastS(R.string.toast_local_address_no_screen_correct);
            return;
        } else if (TextUtils.isEmpty(etPort.getText().toString())) {
            toastS(R.string.toast_local_port);
            return;
        } else if (TextUtils.isEmpty(etMonitoring.getText().toString())) {
            toastS(R.string.toast_monitoring_address);
            return;
        } else if (!RegexUtils.isIP(etMonitoring.getText().toString().trim())) {
            toastS(R.string.toast_monitoring_address_correct);
            return;
        } else if (TextUtils.isEmpty(etMonitoringPort.getText().toString())) {
            toastS(R.string.toast_monitoring_port);
            return;
        } else if (TextUtils.isEmpty(etGateway.getText().toString())) {
            toastS(R.string.toast_gateway);
            return;
        } else if (!RegexUtils.isIP(etGateway.getText().toString().trim())) {
            toastS(R.string.toast_gateway_correct);
            return;
        } else if (TextUtils.isEmpty(etMask.getText().toString())) {
            toastS(R.string.toast_mask);
            return;
        } else if (!RegexUtils.isIP(etMask.getText().toString().trim())) {
            toastS(R.string.toast_mask_correct);
            return;
        } else if (TextUtils.isEmpty(etMac.getText().toString())) {
            toastS(R.string.toast_mac);
            return;
        } else if (etMac.getText().toString().replaceAll("-", "").length() != 12) {
            toastS(R.string.toast_mac_correct);
            return;
        } else if (!etMac.getText().toString().replaceAll("-", "").startsWith("6A6666")) {
            toastS(R.string.toast_reset_ip);
            return;
        } else if (TextUtils.isEmpty(etLocalCan.getText().toString())) {
            toastS(R.string.toast_local_can);
            return;
        } else if (TextUtils.isEmpty(etObjectiveCan.getText().toString())) {
            toastS(R.string.toast_objective_can);
            return;
        } else if (TextUtils.isEmpty(controllerId)) {
            toastS(R.string.toast_reading);
            return;
        }

        // Decimal CAN addresses from the form are turned into hex for the frame.
        String local_can = Utils.tenToHexString(etLocalCan.getText().toString());
        Log.e("写入本机CAN地址", local_can);

        String objective_can = Utils.tenToHexString(etObjectiveCan.getText().toString());
        Log.e("写入目的CAN地址", objective_can);

        //MAC配置
        String mac = etMac.getText().toString().replaceAll("-", "");
        Log.e("写入MAC配置", mac);
        //网关配置
        String gateway = Utils.ipToHex(etGateway.getText().toString(), ".");
        Log.e("写入网关配置", gateway);
        //子掩码配置
        String mask = Utils.ipToHex(etMask.getText().toString(), ".");
        Log.e("写入掩码配置", mask);
        //本机地址
        String local_address = Utils.ipToHex(etAddress.getText().toString(), ".");
        Log.e("写入本机地址", local_address);
        //本机端口
        String local_port = Utils.tenToHexStringFor(etPort.getText().toString());
        Log.e("写入本机端口", local_port);
        //监控中心地址
        String monitoring_address = Utils.ipToHex(etMonitoring.getText().toString(), ".");
        Log.e("写入监控中心地址", monitoring_address);
        //监控中心端口
        String monitoring_port = Utils.tenToHexStringFor(etMonitoringPort.getText().toString());
        Log.e("写入监控中心端口", monitoring_port);

        String currentTime = Utils.timetodate(Utils.getTime());
        String currentTimeHex = Utils.strTo16(currentTime);
        // The fields follow the same order as the read reply, characters 58–172: CAN addresses,
        // time zone, MAC, gateway, mask, local address, port, monitoring address, monitoring port,
        // controller ID.
        String replenish = "354141350A01010C020600470106003B0001"
                + local_can         //本机CAN地址
                + objective_can     //目的CAN地址
                + timeZone          //时区配置
                + mac               //MAC配置
                + gateway           //网关配置
                + mask              //掩码配置
                + local_address     //本机地址
                + local_port        //本机端口
                + monitoring_address//监控中心地址
                + monitoring_port   //监控中心端口
                + controllerId      //终端ID
                + currentTimeHex;

        // As in getData, the checksum covers everything before the trailer.
        String withChecksum = replenish + Utils.makeChecksum(replenish);
        String send = withChecksum + "234141464623";
        Log.e("发送的数据shuju", send);
        manager.sendMessage(Utils.hexStringToBytes(send));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initData, so broadcasts stop reaching this closed
        // screen.
        unregisterReceiver(mPushReceiver);
    }

}
