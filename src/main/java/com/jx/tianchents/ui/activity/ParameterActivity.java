/*
 * Reads and writes five alarm threshold parameters of a household electrical fire detector over
 * the ConnManager link and shows them in an editable form. onCreate binds the views and calls
 * initData, which registers a broadcast receiver for three actions and then sends the read request
 * that getData builds. A read reply fills the form and stores the detector id. The set button runs
 * setWrite, which validates the form and sends a write frame that reuses that id. A set-success
 * broadcast triggers a fresh read, so the form then shows what the device holds.
 */
package com.jx.tianchents.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jx.tianchents.R;
import com.jx.tianchents.PushReceiver;
import com.jx.tianchents.ui.base.BaseActivity;
import com.jx.tianchents.util.CheckedUtil;
import com.jx.tianchents.util.ConnManager;
import com.jx.tianchents.util.OnlyOneEditText;
import com.jx.tianchents.util.Utils;

public class ParameterActivity extends BaseActivity {

    @BindView(R.id.et_residual_current)
    EditText etResidualCurrent;
    @BindView(R.id.et_temperature_value)
    EditText etTemperatureValue;
    @BindView(R.id.et_main_voltage_exceed)
    EditText etMainVoltageExceed;
    @BindView(R.id.et_main_voltage_lack)
    EditText etMainVoltageLack;
    @BindView(R.id.et_load_current)
    EditText etLoadCurrent;

    /**
     * Shared ConnManager instance; it sends both the read frame in getData and the write frame in
     * setWrite.
     */
    private ConnManager manager;
    private PushReceiver mPushReceiver;
    /**
     * Four hex characters taken from the last valid read reply. It stays null until a reply
     * arrives, and setWrite refuses to send while it is null.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter);
        ButterKnife.bind(this);
        setTitle(R.string.activity_parameter);
        initData();
    }

    private void initData() {
        // Only temperature and load current accept a decimal point, because both travel as tenths.
        // OnlyOneEditText with 1 is attached to the same two fields.
        etTemperatureValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etLoadCurrent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etTemperatureValue.addTextChangedListener(new OnlyOneEditText(etTemperatureValue).setInputNum(1));
        etLoadCurrent.addTextChangedListener(new OnlyOneEditText(etLoadCurrent).setInputNum(1));
        manager = ConnManager.getInstance();
        mPushReceiver = new PushReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action string picks the branch: set success, set failure, or parameter data.
                // Any other action falls through and does nothing.
                if ("com.get.data.huozaiyuzhichenggong".equals(intent.getAction())) {
                    //设置成功
                    toastS(R.string.toast_set_success);
                    // A re-read after a successful write refreshes the form from the device
                    // instead of leaving the typed values shown.
                    getData();
                } else if ("com.get.data.huozaiyuzhishibai".equals(intent.getAction())) {
                    //设置失败
                    toastS(R.string.toast_set_failed);
                } else {
                    //获取成功
                    if ("com.get.data.yuzhicanshu".equals(intent.getAction())) {
                        String data = intent.getStringExtra("data");
                        // A short or non-hex payload is dropped with no toast, so the fixed
                        // substring offsets below can never run past the end of the string.
                        if (!isParameterData(data)) {
                            return;
                        }
                        toastS(R.string.toast_read_success);
                        // The payload is six 4-character fields: residual current, temperature,
                        // over-voltage, under-voltage, load current and id, at offsets 0, 4, 8,
                        // 12, 16 and 20.
                        etResidualCurrent.setText(Utils.hexToTenString(data.substring(0, 4)));
                        Log.e("Parameter剩余电流阈值：", Utils.hexToTenString(data.substring(0, 4)));
                        // Temperature arrives in tenths. The decimal string is parsed as an int
                        // and scaled by 0.1, so 450 is shown as 45.0 after Utils.doubleHalfAdjust
                        // with one place.
                        double temperature = Integer.parseInt(Utils.hexToTenString(data.substring(4, 8))) * 0.1;
                        etTemperatureValue.setText("" + Utils.doubleHalfAdjust(temperature, 1));
                        Log.e("Parameter温度阈值：", Utils.hexToTenString(data.substring(4, 8)) + "转化后的数字：" + temperature);
                        etMainVoltageExceed.setText(Utils.hexToTenString(data.substring(8, 12)));
                        Log.e("Parameter主电过压阈值：", Utils.hexToTenString(data.substring(8, 12)));
                        etMainVoltageLack.setText(Utils.hexToTenString(data.substring(12, 16)));
                        Log.e("Parameter主电欠压阈值：", Utils.hexToTenString(data.substring(12, 16)));
                        double loadCurrent = Integer.parseInt(Utils.hexToTenString(data.substring(16, 20))) * 0.1;
                        etLoadCurrent.setText(""+Utils.doubleHalfAdjust(loadCurrent, 1));
                        Log.e("Parameter负载电流阈值：", Utils.hexToTenString(data.substring(16, 20)) + "转化后的数字：" + loadCurrent);
                        // The id is kept raw, not converted, because setWrite echoes it back
                        // unchanged in the write frame.
                        id = data.substring(20, 24);
                        Log.e("Parameter家用电气火灾探测器ID：", id);
                    }
                }
            }
        };
        // The receiver is registered before getData sends the first request, so the reply cannot
        // arrive before anyone is listening.
        IntentFilter filter = new IntentFilter("com.get.data.yuzhicanshu");
        filter.addAction("com.get.data.huozaiyuzhichenggong");
        filter.addAction("com.get.data.huozaiyuzhishibai");
        registerReceiver(mPushReceiver, filter);
        getData();
    }

    /**
     * Only the first 24 characters are checked, so longer payloads pass and anything after offset
     * 24 is ignored.
     */
    private static boolean isParameterData(String data) {
        return data != null && data.length() >= 24
                && data.substring(0, 24).matches("[0-9A-Fa-f]{24}");
    }

    /**
     * Builds the read request: a fixed hex prefix, then the current time converted by
     * Utils.strTo16, then a checksum, then a fixed suffix. The result is sent as bytes.
     */
    private void getData() {
        String timetodate = Utils.timetodate(Utils.getTime());
        Log.e("更新获取家用电气火灾探测器阈值参数时间", timetodate);
        String strTo16 = Utils.strTo16(timetodate);
        Log.e("更新获取家用电气火灾探测器阈值参数时间HEX", strTo16);
        String shuju = "354141350A0101140242000E014200020005" + strTo16;
        Log.e("更新获取家用电气火灾探测器阈值参数时间补位", shuju);
        // The checksum is computed over the prefix plus the time and only then is the suffix
        // appended, so the suffix is not included in the checksum.
        shuju = shuju + Utils.makeChecksum(shuju) + "234141464623";
        Log.e("更新获取家用电气火灾探测器阈值参数", shuju);
        manager.sendMessage(Utils.hexStringToBytes(shuju));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(mPushReceiver);
    }

    @OnClick(R.id.btn_set)
    public void onClick() {
        // setWrite runs only when CheckedUtil.isFastClick() returns true.
        if (CheckedUtil.isFastClick()) {
            setWrite();
        }
    }

    /**
     * Empty checks run before any range check, since parsing an empty string throws
     * NumberFormatException. Fields are checked in form order and the first failure stops the
     * write; nothing is sent before a read reply has set the id.
     */
    private void setWrite() {
        //剩余电流阈值
        if (TextUtils.isEmpty(etResidualCurrent.getText().toString())) {
            toastS(R.string.toast_residual_current);
            return;
        }
        //温度阈值
        if (TextUtils.isEmpty(etTemperatureValue.getText().toString())) {
            toastS(R.string.toast_temperature_value);
            return;
        }
        //主电过压阈值
        if (TextUtils.isEmpty(etMainVoltageExceed.getText().toString())) {
            toastS(R.string.toast_main_voltage_exceed);
            return;
        }
        //主电欠压阈值
        if (TextUtils.isEmpty(etMainVoltageLack.getText().toString())) {
            toastS(R.string.toast_main_voltage_lack);
            return;
        }
        //负载电流阈值
        if (TextUtils.isEmpty(etLoadCurrent.getText().toString())) {
            toastS(R.string.toast_load_current);
            return;
        }
        //剩余电流阈值
        if (Integer.parseInt(etResidualCurrent.getText().toString()) < 200 ||
                Integer.parseInt(etResidualCurrent.getText().toString()) > 1000) {
            // Inclusive ranges: residual current is an integer from 200 to 1000, temperature 45 to
            // 140, over-voltage 220 to 300, under-voltage 0 to 220, and load current 0 to 100. A
            // value equal to a bound passes.
            toastS(R.string.toast_residual_current_range);
            return;
        }
        //温度阈值
        if (Double.parseDouble(etTemperatureValue.getText().toString()) < 45 ||
                Double.parseDouble(etTemperatureValue.getText().toString()) > 140) {
            toastS(R.string.toast_temperature_value_range);
            return;
        }
        //主电过压阈值
        if (Integer.parseInt(etMainVoltageExceed.getText().toString()) < 220 ||
                Integer.parseInt(etMainVoltageExceed.getText().toString()) > 300) {
            toastS(R.string.toast_main_voltage_exceed_range);
            return;
        }
        //主电欠压阈值
        if (Integer.parseInt(etMainVoltageLack.getText().toString()) < 0 ||
                Integer.parseInt(etMainVoltageLack.getText().toString()) > 220) {
            toastS(R.string.toast_main_voltage_lack_range);
            return;
        }
        //负载电流阈值
        if (Double.parseDouble(etLoadCurrent.getText().toString()) < 0 ||
                Double.parseDouble(etLoadCurrent.getText().toString()) > 100) {
            toastS(R.string.toast_load_current_range);
            return;
        }
        // A form that passes every check is still not sent until a read reply has supplied the
        // detector id.
        if (id == null) {
            toastS(R.string.toast_reading);
            return;
        }
        //剩余电流阈值
        String residualCurrent = Utils.tenToHexStringFor(etResidualCurrent.getText().toString());
        Log.e("写入剩余电流阈值", residualCurrent);
        //温度阈值
        int temperatureTenths = (int) (Double.parseDouble(etTemperatureValue.getText().toString()) * 10);
        String temperature = Utils.tenToHexStringFor(String.valueOf(temperatureTenths));
        Log.e("写入温度阈值", temperature + "转换前的值 " + temperatureTenths);
        //主电过压阈值
        String overVoltage = Utils.tenToHexStringFor(etMainVoltageExceed.getText().toString());
        Log.e("写入主电过压阈值", overVoltage);
        //主电欠压阈值
        String underVoltage = Utils.tenToHexStringFor(etMainVoltageLack.getText().toString());
        Log.e("写入主电欠压阈值", underVoltage);
        //负载电流阈值
        int loadCurrentTenths = (int) (Double.parseDouble(etLoadCurrent.getText().toString()) * 10);
        String loadCurrent = Utils.tenToHexStringFor(String.valueOf(loadCurrentTenths));
        Log.e("写入负载电流阈值", loadCurrent + "转换前的值 " + loadCurrentTenths);
        //时间十六进制
        String timetodate = Utils.timetodate(Utils.getTime());
        String strTo16 = Utils.strTo16(timetodate);
        // The payload order matches the read layout (the five thresholds, then the id), followed
        // by the current time.
        String shuju = "354141350A0101140206001A0106000E0005" + residualCurrent + temperature + overVoltage + underVoltage + loadCurrent + id + strTo16;
        // As in getData, the checksum covers everything before it, and the fixed suffix is
        // appended last.
        shuju = shuju + Utils.makeChecksum(shuju) + "234141464623";
        Log.e("发送的数据shuju", shuju);
        manager.sendMessage(Utils.hexStringToBytes(shuju));
    }

}
