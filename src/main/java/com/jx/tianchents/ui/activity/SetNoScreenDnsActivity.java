/*
 * Reads and writes a device's DNS settings (address, domain name and flag) by sending hex-string
 * frames through ConnManager; the device's replies come back as broadcasts. initData fills the
 * two-entry picker, registers a PushReceiver for three actions and sends a read request. A read
 * reply fills the address, domain and flag views and stores the flag code and the controller id.
 * setWrite will not build a write frame until that id exists. A write-success broadcast sends
 * another read, so the fields show what the device now holds, and onDestroy unregisters the
 * receiver.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.RegexUtils;
import com.contrarywind.view.WheelView;
import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SetNoScreenDnsActivity extends BaseActivity {

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_domain_name)
    EditText etDomainName;
    private PushReceiver mPushReceiver;
    private OptionsPickerView pvOptions;
    /**
     * Holds "00" for effective or "01" for invalid when set from the picker; a read stores
     * whatever two hex characters the reply carries. setWrite refuses to send while it is null or
     * empty.
     */
    private String mState;
    /**
     * Picker indexes point into this list, so its order fixes which index means which label.
     */
    private List<String> mList;
    /**
     * Four hex characters taken from a read reply. The value stays null until a read arrives, and
     * it is sent back unchanged in every write frame.
     */
    private String id;
    private ConnManager manager;

    @BindView(R.id.tv_sign)
    TextView tvSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_no_screen_dns);
        ButterKnife.bind(this);
        setTitle(R.string.activity_set_no_screen_dns);
        initData();
    }

    private void initData() {
        mList = new ArrayList<>();
        mList.add(getResources().getString(R.string.effective));
        mList.add(getResources().getString(R.string.invalid));
        initOptionPicker();
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // A successful write triggers a fresh read, so the fields show the values the
                // device stored.
                if ("com.get.data.wupingwifichenggong".equals(intent.getAction())) {
                    toastS(R.string.toast_set_success);
                    getData();
                } else if ("com.get.data.wupingwifishibai".equals(intent.getAction())) {
                    toastS(R.string.toast_set_failed);
                } else if ("com.get.data.wupingdns".equals(intent.getAction())) {
                    toastS(R.string.toast_read_success);
                    // The reply layout is fixed: characters 0 to 40 hold the domain name, 40 to 48
                    // the address, 48 to 50 the flag and 50 to 54 the controller id. A string
                    // shorter than 54 characters makes these substrings throw.
                    String data = intent.getStringExtra("data");
                    Log.e("接收无屏传输装置内的dns信息", data + "");
                    Log.e("无屏传输装置dns地址：", Utils.hexToIp(data.substring(40, 48), ".", 8) + " 16进制原数据： " + data.substring(40, 48));
                    etAddress.setText(Utils.hexToIp(data.substring(40, 48), ".", 8));

                    Log.e("无屏传输装置dns域名：", Utils.hexStr2Str(data.substring(0, 40)) + " 16进制原数据： " + data.substring(0, 40));
                    // If the zero padding decodes to NUL characters, trim removes them, because it
                    // strips every char at or below U+0020.
                    etDomainName.setText(Utils.hexStr2Str(data.substring(0, 40)).trim());

                    mState = data.substring(48, 50);
                    Log.e("无屏传输装置dns标识：", mState);
                    // Only "01" shows invalid. Any other code shows effective, which matches the
                    // picker's mapping of "00" and "01".
                    if (mState.equals("01")) {
                        tvSign.setText(R.string.invalid);

                    } else {
                        tvSign.setText(R.string.effective);
                    }

                    id = data.substring(50, 54);
                    Log.e("无屏传输装置控制器ID：", id);
                }
            }
        };

        // The receiver is registered before getData sends its request, so the reply cannot arrive
        // before anything is listening for it.
        IntentFilter filter = new IntentFilter("com.get.data.wupingdns");
        filter.addAction("com.get.data.wupingwifichenggong");
        filter.addAction("com.get.data.wupingwifishibai");
        registerReceiver(mPushReceiver, filter);

        getData();
    }

    /**
     * set up the option picker
     */
    private void initOptionPicker() {
        // The listener compares the chosen label with the resource strings to turn it back into a
        // flag code. It updates only mState and the label; nothing is sent until a write.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = mList.get(options1);

                if (str.equals(getResources().getString(R.string.effective))) {
                    mState = "00";
                } else if (str.equals(getResources().getString(R.string.invalid))) {
                    mState = "01";
                }

                tvSign.setText(str);


            }
        })
                .setDividerType(WheelView.DividerType.WRAP)
                .setLineSpacingMultiplier(2.0f)//选项间距
                .setTextColorOut(getResources().getColor(R.color.main_color))
                .setDividerColor(getResources().getColor(R.color.main_color))
                .setTextColorCenter(getResources().getColor(R.color.main_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(Color.BLACK)
                .setContentTextSize(20)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setBackgroundId(0x00000000) //设置external布局的背景
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                }).build();

        // A single list gives a one-column picker, so only options1 carries a choice.
        pvOptions.setPicker(mList);
    }


    @OnClick({R.id.btn_read, R.id.btn_write, R.id.btn_sign, R.id.btn_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_read:
                // The read request goes out only when isFastClick returns true.
                if (CheckedUtil.isFastClick()) {
                    getData();
                }
                break;

            case R.id.btn_write:
            // Both buttons run the same write path.
            case R.id.btn_set:
                if (CheckedUtil.isFastClick()) {
                    setWrite();
                }
                break;

            case R.id.btn_sign:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
        }
    }

    /**
     * 获取无屏传输装置DNS信息
     */
    private void getData() {
        String time = Utils.timetodate(Utils.getTime());
        Log.e("更新获取无屏传输装置DNS信息时间", time);
        String strTime = Utils.strTo16(time);
        Log.e("更新获取无屏传输装置DNS信息时间HEX", strTime);
        // The frame is the fixed header and request fields, then the hex time; the wifi screen
        // sends the same request with "0004" in place of "0003".
        String msg = "35414135" + "0A" + "01" + "01" + "0C"
                + "02"
                + "4200"
                + "0E"
                + "01"
                + "4200"
                + "02"
                + "0003"
                + strTime;
        Log.e("更新获取无屏传输装置DNS信息时间补位", msg);
        // The checksum covers everything built so far. It has to be appended after all fields and
        // before the trailer, or the device receives a sum that does not match.
        msg += Utils.makeChecksum(msg);
        msg += "234141464623";
        Log.e("更新获取无屏传输装置DNS信息", msg);
        // Nothing is read back here; the answer arrives through the broadcast receiver registered
        // in initData.
        manager.sendMessage(Utils.hexStringToBytes(msg));

    }

    /**
     * 设置无屏传输DNS
     */
    private void setWrite() {
        // Checks run in this order and stop at the first failure: address present, address a valid
        // IP, domain present, domain within its 20 bytes, flag set by a read or by the picker,
        // controller id set by a read.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            toastS(R.string.toast_dns_address);
            return;
        }

        if (!RegexUtils.isIP(etAddress.getText().toString().trim())) {
            toastS(R.string.toast_dns_address_correct);
            return;
        }

        if (TextUtils.isEmpty(etDomainName.getText().toString())) {
            toastS(R.string.toast_domain_name);
            return;
        }

        if (Utils.str2HexStr(etDomainName.getText().toString().trim()).length() > 40) {
            toastS(R.string.toast_domain_name_long);
            return;
        }

        if (TextUtils.isEmpty(mState)) {
            toastS(R.string.toast_sign);
            return;
        }

        if (id == null) {
            toastS(R.string.toast_reading);
            return;
        }

        // The domain is encoded once here and padded below to a fixed 40-character slot, so the
        // fields that follow stay at fixed positions.
        StringBuffer domainNameBuffer = new StringBuffer();
        domainNameBuffer.append(Utils.str2HexStr(etDomainName.getText().toString().trim()));

        // pad the domain name field to 40 hex characters
        if (Utils.str2HexStr(etDomainName.getText().toString().trim()).trim().length() < 40) {
            // For example, a 6-character hex string gives nums 34 and 17 "00" pairs, reaching 40.
            // An odd shortfall ends one character short; longer strings were refused above.
            int nums = 40 - Utils.str2HexStr(etDomainName.getText().toString().trim()).trim().length();
            for (int i = 0; i < nums / 2; i++) {
                domainNameBuffer.append("00");
            }
        }

        Log.e("写入域名", domainNameBuffer.toString());
        // The address goes in the slot that a read reply carries at characters 40 to 48.
        String strAddress = Utils.ipToHex(etAddress.getText().toString(), ".");

        Log.e("写入地址", strAddress);
        Log.e("写入标识", mState);

        String time = Utils.timetodate(Utils.getTime());
        String strTime = Utils.strTo16(time);
        // The data fields follow the read reply's order: domain (40), address (8), flag (2) and
        // controller id (4), then the time. The id is echoed from the last read.
        String msg = "35414135" + "0A" + "01" + "01" + "0C"
                + "02"
                + "0600"
                + "29"
                + "01"
                + "06"
                + "00"
                + "1D"
                + "0003"
                + domainNameBuffer.toString()
                + strAddress
                + mState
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
        // This releases the receiver registered in initData; without it the receiver would stay
        // registered after the screen closes.
        unregisterReceiver(mPushReceiver);
    }
}
